/*
 * Hosts the password-change view inside the BaseActivity shell in place of its content view;
 * getHandler exposes a Handler bound to the thread that built the activity.
 */
package cn.zhui.client2365032;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import unnamed.ChangePasswordView;

/** Changes the password, given the old one. */
public class ChangePasswordActivity extends BaseActivity {
	private final Handler handler = new Handler();

	@Override
	public View createContentView(Intent intent) {
		return new ChangePasswordView(this, this);
	}

	public static Handler getHandler(ChangePasswordActivity activity) {
		return activity.handler;
	}
}
