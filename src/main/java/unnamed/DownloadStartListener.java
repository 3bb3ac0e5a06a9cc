/*
 * When the WebView starts a download, asks for confirmation in a dialog on the host activity. OK
 * opens the URL through ContentDownloadConfirmListener, and Cancel goes to DownloadCancelListener.
 * The user agent, content disposition, MIME type and length are not used.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.ContentShowView;

public final class DownloadStartListener implements DownloadListener
{
	final ContentShowView view;

	public DownloadStartListener(ContentShowView view)
	{
		this.view = view;
	}

	public final void onDownloadStart(String url,
			String userAgent, String contentDisposition,
			String mimeType, long contentLength)
	{
		new AlertDialog.Builder(ContentShowView.getHostActivity(view)).setIcon(R.drawable.icon)
				.setTitle(R.string.dialog_title)
				.setMessage(ContentShowView.getHostActivity(view).getString(R.string.download_confirm))
				.setPositiveButton(R.string.ok,
						new ContentDownloadConfirmListener(this, url))
				.setNegativeButton(R.string.cancel, new DownloadCancelListener(this)).show();
	}
}
