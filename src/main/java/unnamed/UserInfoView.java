/*
 * Account page content for UserInfoActivity. It sets the page title, then reads the login
 * preferences to show the saved username and either the saved password or the no-password text. It
 * switches the state line to the guest text when no login string is stored. A click on the state
 * line goes to AccountStateClickListener with that login string.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.UserInfoActivity;

public final class UserInfoView extends RelativeLayout {
	final UserInfoActivity activity;
	public UserInfoView(UserInfoActivity activity, Context context) {
		super(context);
		this.activity = activity;
		
		inflate(context, R.layout.page_userinfo, this);
		
		String title = getResources().getString(R.string.text_account_info);
	  String rightTitle = null;
	  activity.setPageTitle(title, rightTitle);
	  
	  SharedPreferences checkOldUser = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
	  String username = checkOldUser.getString("username", "");
	  // RegisterTask stores an empty password, and that value lands in the no-password branch
	  // below.
	  String password = checkOldUser.getString("password", "");
	  
	  TextView oldUserView = (TextView) findViewById(R.id.tv_account_username);
	  oldUserView.setText(activity.getString(R.string.text_username) + "：" + username);
	  
	  TextView oldPasswordView = (TextView) findViewById(R.id.tv_account_password);
	  if ("".equals(password)) 
	  	password = activity.getString(R.string.text_password_none);
	  oldPasswordView.setText(activity.getString(R.string.text_password) + "：" + password);
	  
	  TextView accountStateTV = (TextView) findViewById(R.id.tv_account_state);
	  SharedPreferences readLoginStr = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
	  String loginstr = readLoginStr.getString("loginstr", "");
	  // With a stored login string, the state text keeps whatever the layout defines; only an
	  // empty string switches it to the guest text.
	  if (loginstr.equals("")) 
	  	accountStateTV.setText(getResources().getString(R.string.text_guest_state));
	  // The listener receives the login string exactly as read here, so it may be empty.
	  accountStateTV.setOnClickListener(new AccountStateClickListener(this, activity, loginstr));
	}
}
