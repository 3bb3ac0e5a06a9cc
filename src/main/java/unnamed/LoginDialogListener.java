/*
 * Dialog button handler that goes from the activity of the owning AccountStateClickListener's host
 * to LoginActivity with "isExtends" set true, then finishes that activity so it leaves the back
 * stack.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2365032.LoginActivity;

final class LoginDialogListener
  implements DialogInterface.OnClickListener
{
	private AccountStateClickListener owner;

	LoginDialogListener(AccountStateClickListener owner)
	{
		this.owner = owner;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		Intent localIntent = new Intent();
		localIntent.setClass(this.owner.host.activity, LoginActivity.class);
		localIntent.putExtra("isExtends", true);
	    this.owner.host.activity.startActivity(localIntent);
		this.owner.host.activity.finish();
	}
}
