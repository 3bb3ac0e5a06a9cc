package cn.zhui.client2365032;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import unnamed.ManageAccountView;

/** The account rows: change name, change password, log in as another user, account info. */
public class ManageAccountActivity extends BaseActivity {
	public ListView listView;

	@Override
	public View createContentView(Intent intent) {
		return new ManageAccountView(this, this);
	}
}
