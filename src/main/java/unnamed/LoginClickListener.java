/*
 * Reads the username and password fields on a click. When both are non-empty after trimming, it
 * runs LoginTask on a new thread, so the network request stays off the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2365032.LoginActivity;

/**
 * 登录
 */
final class LoginClickListener implements View.OnClickListener {

	/**
	 * 用户名
	 */
	private EditText ed_username;

	/**
	 * 密码
	 */
	private EditText ed_password;

	/**
	 * 父类引用
	 */
	final LoginView loginView;

	/**
	 * The activity argument is not stored here; LoginTask reaches the activity through loginView.
	 */
	LoginClickListener(final LoginView loginView, final LoginActivity activity, final EditText ed_username, final EditText ed_password) {
		super();
		this.loginView = loginView;
		this.ed_username = ed_username;
		this.ed_password = ed_password;
	}

	@Override
	public void onClick(final View v) {
		final String sUsername = this.ed_username.getText().toString()
				.trim();
		final String sPassword = this.ed_password.getText().toString()
				.trim();

		// Input made only of whitespace trims to an empty string, and the click then does nothing.
		if (sUsername != null && sPassword != null && !sUsername.equals("")
				&& !sPassword.equals("")) {

			new Thread(new LoginTask(this, sUsername, sPassword)).start();

		}

	}
}
