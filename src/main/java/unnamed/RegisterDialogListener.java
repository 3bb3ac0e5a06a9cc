/*
 * Dialog button handler that opens RegActivity with "isExtends" set true from the activity of the
 * owning AccountStateClickListener's host, then finishes that activity so Back from registration
 * does not return to it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2365032.RegActivity;

final class RegisterDialogListener
  implements DialogInterface.OnClickListener
{
	private AccountStateClickListener owner;

	RegisterDialogListener(AccountStateClickListener listener)
	{
		this.owner = listener;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		Intent localIntent = new Intent();
		localIntent.setClass(this.owner.host.activity, RegActivity.class);
		localIntent.putExtra("isExtends", true);
		this.owner.host.activity.startActivity(localIntent);
		this.owner.host.activity.finish();
	}
}
