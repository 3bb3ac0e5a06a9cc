package cn.zhui.client2365032;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import unnamed.LoginView;

/** Logs in with a user name and password; closes with RESULT_OK once the login string is kept. */
public class LoginActivity extends BaseActivity {
	private final Handler handler = new Handler();

	@Override
	public View createContentView(Intent intent) {
		return new LoginView(this, this);
	}

	public static Handler getHandler(LoginActivity activity) {
		return activity.handler;
	}
}
