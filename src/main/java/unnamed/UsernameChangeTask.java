/*
 * Runs on a background thread and posts the password and new username, URL-encoded, to the
 * server's username-edit page. The server's message is posted back through the activity's handler.
 * On success it updates the in-memory login string, saves it with the new username in the "login"
 * preferences, and finishes the activity. Any exception is posted as an error runnable instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2365032.ChangeUsernameActivity;

import java.net.URLEncoder;

final class UsernameChangeTask implements Runnable
{
	final UsernameClickListener owner;
	
	UsernameChangeTask(UsernameClickListener owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void run()
	{
		try
		{
			String oldName = owner.oldNameField.getText().toString();
	        String newName = owner.newNameField.getText().toString();
	        ChangeUsernameActivity ac = owner.owner.activity;
	        String url = ServerConfig.getServerUrl(ac, "") +
	        	"/passport/UserNameEdit." + ServerConfig.pageExtension;
	        // The text of oldNameField, which holds the screen's password field, is sent as the
	        // PassWord parameter.
	        LoginResult r = new LoginResult(HttpClient.post(url, "PassWord=" + URLEncoder.encode(oldName) + "&NewUserName=" + URLEncoder.encode(newName) + ServerConfig.getCommonParams(ac), null));
	        final String msg = r.status.message;
	        
	        // The message is posted whether or not the change succeeded.
	        ChangeUsernameActivity.getHandler(owner.owner.activity).post(new UsernameResultRunnable(this, msg));
	        if (r.status.success)
	        {
	        	// The in-memory login string is updated first, then saved with the new username.
	        	ServerConfig.loginString = r.loginString;
        		SharedPreferences pref = owner.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
        		SharedPreferences.Editor sp = pref.edit();
        		sp.putString("loginstr", r.loginString);
				sp.putString("username", newName);
    			sp.commit();
    			owner.owner.activity.finish();
	        }
		}
		catch (Exception ex)
		{
			ChangeUsernameActivity.getHandler(owner.owner.activity).post(new UsernameErrorRunnable(this, ex));
		}
        
	}
}
