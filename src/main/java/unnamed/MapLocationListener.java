/*
 * Receives location fixes and copies them into the view's location data. It then updates the
 * location overlay, redraws the map and animates it to the new position.
 */
package unnamed;

import cn.zhui.client2365032.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapLocationListener implements BDLocationListener {
	public MapLocationListener(CListMapView view) {
		this.view = view;
	}

	@Override
	public final void onReceiveLocation(BDLocation location) {
		// A null fix is ignored, so the previous location data and overlay stay as they are.
		if (location == null)
			return;

		CListMapView.getLocData(view).latitude = location.getLatitude();
		CListMapView.getLocData(view).longitude = location.getLongitude();
		CListMapView.getLocData(view).accuracy = location.getRadius();
		CListMapView.getLocData(view).direction = location.getDerect();
		CListMapView.getLocationOverlay(view).setData(CListMapView.getLocData(view));
		CListMapView.getMapView().refresh();

		// Degrees are scaled to integer microdegrees for GeoPoint, for example 31.2 becomes
		// 31200000. A handler message with what 1 is passed along with the animation.
		CListMapView.getMapController(view).animateTo(new GeoPoint((int) (CListMapView.getLocData(view).latitude * 1e6),
				(int) (CListMapView.getLocData(view).longitude * 1e6)), CListMapView.getHandler(view).obtainMessage(1));
	}

	@Override
	public final void onReceivePoi(BDLocation poiLocation) {
	}

	private CListMapView view;
}
