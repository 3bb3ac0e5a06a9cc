package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2365032.view.ModulePageView;

/*
 * This class is capable of retrying on the current module page.
 */
final class ModulePageRetryListener implements DialogInterface.OnClickListener {

	private ModulePageErrorDialog errorDialog;
	
	ModulePageRetryListener(ModulePageErrorDialog errorDialog) {
		// record the dialog
		this.errorDialog = errorDialog;
	}

	/**
	 * Shows the progress again and reruns the same load runnable on a new thread.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// show progress
		ModulePageView.getProgressDialog(errorDialog.loader.view).show();

		// retry loading the same page
		new Thread(ModulePageView.getLoadRunnable(errorDialog.loader.view)).start();
	}
}
