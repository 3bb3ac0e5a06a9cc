/*
 * Shows a long toast made of the localized load-error string, a colon and the WebView's error
 * description; ContentWebViewClient posts it to the view's UI handler.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.ContentShowView;

final class ContentErrorToastRunnable implements Runnable
{
	private ContentWebViewClient owner;
	private String message;

	ContentErrorToastRunnable(ContentWebViewClient owner, String message)
	{
		this.owner = owner;
		this.message = message;
	}

	public final void run()
	{
		Toast.makeText(ContentShowView.getHostActivity(owner.view),
				ContentShowView.getHostActivity(owner.view).getString(R.string.error_load)
						+ ": " + message, Toast.LENGTH_LONG).show();
	}
}
