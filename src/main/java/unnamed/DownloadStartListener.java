package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2365032.view.ContentShowView;

public final class DownloadStartListener implements DownloadListener
{
	final ContentShowView view;

	public DownloadStartListener(ContentShowView view)
	{
		this.view = view;
	}

	/**
	 * Every download the page starts asks for confirmation first. The user agent, disposition,
	 * type and length are not used.
	 */
	public final void onDownloadStart(String url,
			String userAgent, String contentDisposition,
			String mimeType, long contentLength)
	{
		new AlertDialog.Builder(ContentShowView.getHostActivity(view)).setIcon(2130837643)
				.setTitle(2131165220)
				.setMessage(ContentShowView.getHostActivity(view).getString(2131165360))
				.setPositiveButton(2131165217,
						new DownloadConfirmListener2(this, url))
				.setNegativeButton(2131165218, new DownloadCancelListener(this)).show();
	}
}
