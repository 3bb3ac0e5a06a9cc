/*
 * Click handler that hands the location-tracking toggle to a runnable posted on the map view's
 * handler.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.view.CListMapView;

public final class LocateToggleClickListener implements View.OnClickListener {
	public LocateToggleClickListener(CListMapView context) {
		this.view = context;
	}

	@Override
	public final void onClick(View v) {
		CListMapView.getHandler(view).post(new LocateToggleRunnable(this));
	}

	final CListMapView view;
}
