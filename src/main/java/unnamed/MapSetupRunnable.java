/*
 * Sets up the map for the current load result. It sets zoom and centre, turns on clicks and zoom
 * controls, and builds a marker overlay from the result's items. It also adds a hidden popup view
 * used to show a tapped item's title. The overlay's constructor fills the view's overlay item
 * list, which is then added to the overlay.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapSetupRunnable implements Runnable {
	public MapSetupRunnable(CListMapView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		// Strings are scaled to integer microdegrees, e.g. "39.915" becomes 39915000. The map is
		// centred on the first item that has coordinates.
		CListMapView.getMapController(view).setZoom(14);
		// Items with an empty latitude or longitude are skipped. If no item has both, the centre
		// is left unchanged.
		for (ContentItem item : CListMapView.getResult(view).contentItems)
			if (!item.data.mapItem.latitude.equals("") && !item.data.mapItem.longitude.equals("")) {
				CListMapView.getMapController(view).setCenter(new GeoPoint((int) (Double.parseDouble(item.data.mapItem.latitude) * 1E6),
						(int) (Double.parseDouble(item.data.mapItem.longitude) * 1E6)));
				break;
			}
		CListMapView.getMapController(view).enableClick(true);

		CListMapView.getMapView().setBuiltInZoomControls(true);

		Drawable marker = view.getResources().getDrawable(R.drawable.map_marker);
		// The bounds are set so the marker draws at its natural size, starting at the origin.
		marker.setBounds(0, 0, marker.getIntrinsicWidth(),
		marker.getIntrinsicHeight());

		// The order matters: the PoiOverlay constructor fills the overlay item list that addItem
		// reads two lines later.
		CListMapView.setPoiOverlay(view, new PoiOverlay(view, marker,
		CListMapView.getResult(view).contentItems, CListMapView.getMapView()));
		CListMapView.getMapView().getOverlays().add(CListMapView.getPoiOverlay(view));
		CListMapView.getPoiOverlay(view).addItem(CListMapView.getOverlayItems(view));
		CListMapView.getMapView().refresh();

		CListMapView.setPopupView(CListMapView.getActivity(view).getLayoutInflater().inflate(R.layout.map_item, null));

		CListMapView.getMapView().addView(CListMapView.getPopupView(),
				new MapView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null,
						0));
		// The popup starts hidden; a marker tap moves it into place and shows it.
		CListMapView.getPopupView().setVisibility(View.GONE);
	}

	private CListMapView view;
}
