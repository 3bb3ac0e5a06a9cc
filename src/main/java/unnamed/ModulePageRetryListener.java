package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2365032.view.ModulePageView;

/*
 * This class is capable of retrying on the current module page.
 */
final class ModulePageRetryListener implements DialogInterface.OnClickListener {

	private ModulePageErrorDialog holder;
	
	ModulePageRetryListener(ModulePageErrorDialog holder) {
		// record holder
		this.holder = holder;
	}

	/**
	 * Shows the progress again and reruns the same load runnable on a new thread.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// show progress
		ModulePageView.getProgressDialog(holder.loader.view).show();

		// retry loading the same page
		new Thread(ModulePageView.getLoadRunnable(holder.loader.view)).start();
	}
}
