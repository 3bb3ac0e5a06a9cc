/*
 * Fetches the page for the view's action with PageLoader.loadPage off the UI thread. On the UI
 * thread it then dismisses the view's progress dialog and shows the page or its failed status. A
 * thrown exception opens ModulePageErrorDialog instead.
 */
package unnamed;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.view.ModulePageView;

/** Loads the module page of a ModulePageView again and shows it, or the server's message. */
public final class ModulePageLoader implements Runnable {
	final ModulePageView view;

	public ModulePageLoader(ModulePageView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		BaseActivity activity = ModulePageView.getActivity(view);
		ActionItem item = ModulePageView.getActionItem(view);
		try {
			final PageResult page = PageLoader.loadPage(activity, item.requestType, item.actionParam);
			// page is final so the lambda can capture it; only the view updates are posted to the
			// UI thread.
			activity.runOnUiThread(() -> {
				ModulePageView.getProgressDialog(view).dismiss();
				if (page.status.success)
					view.show(page);
				else
					view.showError(page.status);
			});
		} catch (Exception e) {
			e.printStackTrace();
			// On failure the progress dialog is dismissed from this worker thread, before the
			// error dialog is posted.
			ModulePageView.getProgressDialog(view).dismiss();
			activity.runOnUiThread(new ModulePageErrorDialog(this, e));
		}
	}
}
