/*
 * On destroy, stops the location client if one exists, then destroys the shared map view.
 */
package unnamed;

import cn.zhui.client2365032.view.CListMapView;

public final class MapDestroyCallback implements DestroyListener {
	public MapDestroyCallback(CListMapView view) {
		this.view = view;
	}

	@Override
	public final void onDestroy() {
		if (CListMapView.getLocationClient(view) != null)
			CListMapView.getLocationClient(view).stop();
		CListMapView.getMapView().destroy();
	}

	private CListMapView view;
}
