/*
 * Saves the map view's instance state into the given bundle when state saving is requested.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client2365032.view.CListMapView;

public final class MapSaveStateCallback implements SaveStateListener {
	public MapSaveStateCallback(CListMapView view) {
	}

	@Override
	public final void saveState(Bundle b) {
		CListMapView.getMapView().onSaveInstanceState(b);
	}
}
