/*
 * Handles the confirm button of the download dialog by sending the download URL in an ACTION_VIEW
 * intent from the host activity, so another app opens it; the pressed button index is not read.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client2365032.view.ContentShowView;

final class ContentDownloadConfirmListener implements DialogInterface.OnClickListener
{
	private DownloadStartListener owner;
	private String url;

	ContentDownloadConfirmListener(DownloadStartListener owner, String url)
	{
		this.owner = owner;
		this.url = url;
	}

	public final void onClick(DialogInterface dialog,
			int which)
	{
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.setData(Uri.parse(url));
		ContentShowView.getHostActivity(owner.view).startActivity(intent);
	}
}
