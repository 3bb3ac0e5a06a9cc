/*
 * Hosts the user-name change view inside the BaseActivity shell in place of its content view;
 * getHandler exposes a Handler bound to the thread that constructed the activity.
 */
package cn.zhui.client2365032;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import unnamed.ChangeUsernameView;

/** Changes the user name, given the current password. */
public class ChangeUsernameActivity extends BaseActivity {
	private final Handler handler = new Handler();

	@Override
	public View createContentView(Intent intent) {
		return new ChangeUsernameView(this, this);
	}

	public static Handler getHandler(ChangeUsernameActivity activity) {
		return activity.handler;
	}
}
