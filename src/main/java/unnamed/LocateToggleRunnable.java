/*
 * Flips the map view's locating flag and applies the new state. When on, it starts the location
 * client if needed, requests a fix, enables the compass and shows the button as on. When off, it
 * stops the client, disables the compass and shows the button as off.
 */
package unnamed;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.CListMapView;

final class LocateToggleRunnable implements Runnable {
	LocateToggleRunnable(LocateToggleClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		CListMapView.setLocating(owner.view, !CListMapView.isLocating(owner.view));
		if (CListMapView.isLocating(owner.view)) {
			// The isStarted checks keep start and stop from being called on a client that is
			// already in that state.
			if (!CListMapView.getLocationClient(owner.view).isStarted())
				CListMapView.getLocationClient(owner.view).start();

			CListMapView.prepareLocation(owner.view);
			CListMapView.getLocationClient(owner.view).requestLocation();
			CListMapView.getLocationOverlay(owner.view).enableCompass();
			CListMapView.getLocateButton(owner.view).setBackgroundResource(R.drawable.on);
		} else {
			if (CListMapView.getLocationClient(owner.view).isStarted())
				CListMapView.getLocationClient(owner.view).stop();
			CListMapView.getLocationOverlay(owner.view).disableCompass();
			CListMapView.getLocateButton(owner.view).setBackgroundResource(R.drawable.off);
		}
	}

	private LocateToggleClickListener owner;
}
