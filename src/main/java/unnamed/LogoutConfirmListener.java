/*
 * Logs the user out on confirm. It clears the in-memory login string and the saved login string,
 * username and password in the "login" preferences, and sets result code 1. It then blanks TSID
 * and sets haveSend false in the package-named preferences before finishing the host activity.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutConfirmListener
  implements DialogInterface.OnClickListener
{
	private AccountStateClickListener owner;

	LogoutConfirmListener(AccountStateClickListener owner)
	{
		this.owner = owner;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		ServerConfig.loginString = "";
		SharedPreferences.Editor localEditor = this.owner.host.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
		localEditor.putString("loginstr", "");
		localEditor.putString("username", "");
		localEditor.putString("password", "");
		localEditor.commit();
		this.owner.host.activity.setResult(1);
		SharedPreferences localSharedPreferences = this.owner.host.activity.getBaseContext().getSharedPreferences("cn.zhui.client2365032_preferences", Context.MODE_PRIVATE);
		PrefsHelper localPrefsHelper = new PrefsHelper(localSharedPreferences);
		localPrefsHelper.putString("TSID", "");
		localPrefsHelper.putBoolean("haveSend", false);
		this.owner.host.activity.finish();
	}
}
