package cn.zhui.client2365032;

import android.content.Intent;
import android.view.View;

import unnamed.UserInfoView;

/** The stored user, or the guest state; tapping the state logs out or offers login and registration. */
public class UserInfoActivity extends BaseActivity {
	@Override
	public View createContentView(Intent intent) {
		return new UserInfoView(this, this);
	}
}
