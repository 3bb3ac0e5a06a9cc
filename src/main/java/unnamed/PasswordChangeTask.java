/*
 * Runs on a background thread and posts the old and new passwords, URL-encoded, to the server's
 * password-edit page. The server's message is posted back through the activity's handler so it is
 * handled on that handler's thread. On success it blanks the saved password in the "login"
 * preferences and finishes the activity. Any exception is posted to the handler as an error
 * runnable instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2365032.ChangePasswordActivity;

import java.net.URLEncoder;

final class PasswordChangeTask implements Runnable
{
	final PasswordClickListener owner;
	
	PasswordChangeTask(PasswordClickListener owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void run()
	{
		try
		{
			String oldPass = owner.oldPasswordField.getText().toString();
	        String newPass = owner.newPasswordField.getText().toString();
	        ChangePasswordActivity ac = owner.owner.activity;
	        String url = ServerConfig.getServerUrl(ac, "") +
	        	"/passport/UserPswEdit." + ServerConfig.pageExtension;
	        PswEditResult r = new PswEditResult(HttpClient.post(url, "OldPassWord=" + URLEncoder.encode(oldPass) + "&NewPassWord=" + URLEncoder.encode(newPass) + ServerConfig.getCommonParams(ac), null));
	        final String msg = r.status.message;
	        
	        // The message is posted whether or not the change succeeded, and before the activity
	        // is finished.
	        ChangePasswordActivity.getHandler(owner.owner.activity).post(new PasswordResultRunnable(this, msg));
	        if (r.status.success)
	        {
        		// After a successful change the stored password is cleared, not replaced with the
        		// new one.
        		SharedPreferences pref = owner.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
        		SharedPreferences.Editor sp = pref.edit();
    			sp.putString("password", "");
    			sp.commit();
    			owner.owner.activity.finish();
	        }
		}
		catch (Exception ex)
		{
			ChangePasswordActivity.getHandler(owner.owner.activity).post(new PasswordErrorRunnable(this, ex));
		}
        
	}
}
