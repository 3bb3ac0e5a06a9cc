/*
 * Dialog button handler that starts content loading on a new thread, whichever button is pressed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2365032.main;

final class LoadContentClickListener implements DialogInterface.OnClickListener {

	private ContentLoadHolder owner;
	
	LoadContentClickListener(ContentLoadHolder holder) {
		owner = holder;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		PageLoader.log("loadContent Start 4");
		// The loading flag is set before the thread starts, so it is already true while the load
		// runs.
		main.setLoading(owner.parent.activity, true);
		Thread thread = new Thread(main.getLoadContentRunnable(owner.parent.activity));
		thread.start();
	}

}
