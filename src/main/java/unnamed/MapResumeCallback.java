/*
 * Forwards a resume to the map view, which is fetched statically from CListMapView.
 */
package unnamed;

import cn.zhui.client2365032.view.CListMapView;

public final class MapResumeCallback implements Callback {
	public MapResumeCallback(CListMapView view) {
	}

	@Override
	public final void call() {
		CListMapView.getMapView().onResume();
	}
}
