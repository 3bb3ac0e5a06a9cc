/*
 * Submits a user registration and stores the login on success. It posts the URL-encoded username,
 * password, optional phone and email plus the common parameters to the passport UserReg page, then
 * parses the reply as a LoginResult. On success it saves the login string in ServerConfig and in
 * the login preferences, and closes the registration activity with RESULT_OK. A failed status
 * shows the server message on the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2365032.RegActivity;

import java.net.URLEncoder;

final class RegisterTask implements Runnable {
	private RegSubmitListener owner;
	private String username;
	private String password;
	private String phone;
	private String email;
	
	RegisterTask(RegSubmitListener owner, String username, String password, String phone, String email) {
		this.owner = owner;
		this.username = username;
		this.password = password;
		this.phone = phone;
		this.email = email;
	}
	
	public final void run() {
		try {
			
			RegActivity ac = owner.outer.activity;
			
				String servlet = "UserReg";
				String params = "UserName=" + URLEncoder.encode(username)
          + "&PassWord=" + URLEncoder.encode(password)
          + ServerConfig.getCommonParams(ac);
				
				// Phone and email are appended only when non-empty, so a blank field never adds an
				// empty parameter.
				if (phone != null && !phone.equals(""))
				  params += "&UserPhone=" + URLEncoder.encode(phone);
				
				if (email != null && !email.equals(""))
				  params += "&UserEmail=" + URLEncoder.encode(email);
				
				// The base comes from ServerConfig.getServerUrl with an empty second argument, and
				// the suffix comes from ServerConfig.pageExtension.
				String url = ServerConfig.getServerUrl(ac, "") + "/passport/" + servlet + "." + ServerConfig.pageExtension;
				String response = HttpClient.post(url, params, null);
				final LoginResult result = new LoginResult(response);
			
			if (result.status.success) {
		  	ServerConfig.loginString = result.loginString;
		  	
		  	SharedPreferences.Editor sharedata = owner.outer.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
		  	sharedata.putString("loginstr", result.loginString);
		  	sharedata.putString("username", username);
		  	// The password is stored as an empty string. UserInfoView shows its no-password text
		  	// when this value is empty.
		  	sharedata.putString("password", "");
		  	sharedata.commit();
 	
      	owner.outer.activity.setResult(Activity.RESULT_OK);
      	owner.outer.activity.finish();
		  } else {
		  	// runOnUiThread runs the message display on the UI thread, posting it if this task
		  	// runs on another thread.
		  	ac.runOnUiThread(() -> ac.showMessage(result.status.message));
		  }
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
