/*
 * Dialog click handler for a pending notification. It stores the notification's last id and check
 * date in the app settings under NotifyLastID and NotifyLastCheckDate, then opens its URL with an
 * ACTION_VIEW intent if the URL is not empty.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client2365032.main;

final class NotifyDialogClickListener implements DialogInterface.OnClickListener {
	private NotifyMessage pending;
	NotifyDialogClickListener(NotifyMessage pending){
		this.pending = pending;
	}
	public final void onClick(DialogInterface dialog, int which){
		main.getSettings(this.pending.owner.activity).put("NotifyLastID", this.pending.lastId);
		main.getSettings(this.pending.owner.activity).put("NotifyLastCheckDate", this.pending.lastCheckDate);
		// The settings are written before this check, so a click records the notification even
		// when there is nothing to open.
		if(!pending.url.equals("")){
			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse(pending.url));
			pending.owner.activity.startActivity(intent);
		}
	}
}
