/*
 * Performs the login request on a worker thread. It posts the URL-encoded credentials plus the
 * common parameters to the server's UserLogin page and parses the reply into a LoginResult. On
 * success it keeps the returned login string in ServerConfig and in the "login" preferences file,
 * then finishes the login activity. A rejected login or any exception is handed to the activity's
 * handler, so the notifiers run on that handler's thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2365032.LoginActivity;

import java.net.URLEncoder;

/**
 * 登陆线程
 */
final class LoginTask implements Runnable {

	/**
	 * 父类引用
	 */
	final LoginClickListener listener;

	/**
	 * 用户名
	 */
	private String username;

	/**
	 * 密码
	 */
	private String password;

	/**
	 * 构造
	 * @param listener 父类引用
	 * @param username 用户名
	 * @param password 密码
	 */
	LoginTask(final LoginClickListener listener, final String username,
			final String password) {
		super();
		this.listener = listener;
		this.username = username;
		this.password = password;
	}

	@Override
	public void run() {
		try {
			final LoginActivity activityTemp = this.listener.loginView.activity;

			final String sUsername = this.username;
			final String sPassword = this.password;

			final String sUrl = ServerConfig
					.getServerUrl(activityTemp, "") + "/passport/UserLogin."
					+ ServerConfig.pageExtension;
			// Both values are URL-encoded, so characters such as & or = cannot break the form
			// body; the common parameters are appended straight after the password.
			final String sParams = "u=" + URLEncoder.encode(sUsername)
					+ "&p=" + URLEncoder.encode(sPassword)
					+ ServerConfig.getCommonParams(activityTemp);

			final LoginResult oResult = new LoginResult(
					HttpClient.post(sUrl, sParams, null));
			if (oResult.status.success) {
				// The login string is kept both in ServerConfig and under loginstr in the login
				// preferences file.
				ServerConfig.loginString = oResult.loginString;

				final SharedPreferences.Editor editor = this.listener.loginView.activity
						.getSharedPreferences("login", Context.MODE_PRIVATE).edit();

				editor.putString("loginstr", oResult.loginString);
				editor.putString("username", this.username);
				editor.putString("password", "");
				editor.commit();

				// RESULT_OK tells the activity that started the login screen that login succeeded.
				this.listener.loginView.activity.setResult(Activity.RESULT_OK);
				this.listener.loginView.activity.finish();
			} else {
				// A reply whose status is not success goes to LoginFailedNotifier together with
				// the parsed result.
				LoginActivity.getHandler(
						this.listener.loginView.activity).post(
						new LoginFailedNotifier(this, oResult));
			}
		} catch (final Exception e) {
			// Any exception, including network or parsing failures, goes to LoginErrorNotifier.
			LoginActivity
					.getHandler(this.listener.loginView.activity)
					.post(new LoginErrorNotifier(this, e));
		}
	}

}
