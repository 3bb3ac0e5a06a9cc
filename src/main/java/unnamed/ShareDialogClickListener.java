/*
 * Dialog click listener whose onClick does nothing; the ShareActivity argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2365032.ShareActivity;

public final class ShareDialogClickListener implements android.content.DialogInterface.OnClickListener {
	public ShareDialogClickListener(ShareActivity shareActivity) {}
	public final void onClick(DialogInterface dialog, int which) {
	}
}
