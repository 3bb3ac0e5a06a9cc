/*
 * Posted to the UI thread when ModulePageLoader throws. It shows the exception's message with
 * Retry and Cancel. Retry goes through ModulePageRetryListener, which is given this object and so
 * its loader.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.ModulePageView;

/** Shows why a module page did not load, with retry. */
final class ModulePageErrorDialog implements Runnable {
	final ModulePageLoader loader;
	private final Exception error;

	ModulePageErrorDialog(ModulePageLoader loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}

	@Override
	public final void run() {
		// String.valueOf turns a null exception message into the text "null".
		new AlertDialog.Builder(ModulePageView.getActivity(loader.view)).setIcon(R.drawable.icon).setTitle(R.string.error)
				.setMessage(String.valueOf(error.getMessage())).setPositiveButton(R.string.retry, new ModulePageRetryListener(this))
				.setNegativeButton(R.string.cancel, null).show();
	}
}
