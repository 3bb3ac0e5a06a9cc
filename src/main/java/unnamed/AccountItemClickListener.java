/*
 * Turns a tap on a row of the account-management list into the matching screen. The row position
 * picks the target activity class, and the intent is launched from the activity held by the owning
 * ManageAccountView. Positions 0 to 3 map to username change, password change, login and user
 * info, in the same order as the four strings ManageAccountView puts into its adapter.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2365032.ChangePasswordActivity;
import cn.zhui.client2365032.ChangeUsernameActivity;
import cn.zhui.client2365032.LoginActivity;
import cn.zhui.client2365032.ManageAccountActivity;
import cn.zhui.client2365032.UserInfoActivity;

/**
 * 监听账号管理界面时间
 * 监听点击事件
 */
final class AccountItemClickListener implements AdapterView.OnItemClickListener {

	/**
	 * 父类引用
	 */
	private ManageAccountView accountView;

	/**
	 * 构造
	 * @param accountView 父类引用
	 * @param activity ManageAccountActivity 引用
	 */
	AccountItemClickListener(final ManageAccountView accountView, final ManageAccountActivity activity) {
		super();
		this.accountView = accountView;
	}

	@Override
	public void onItemClick(final AdapterView parent, final View view,
			final int position, final long id) {

		final Intent intent = new Intent();
		switch (position) {
			case 0:
				intent.setClass(this.accountView.activity,
						ChangeUsernameActivity.class);
				break;
			case 1:
				intent.setClass(this.accountView.activity,
						ChangePasswordActivity.class);
				break;
			case 2:
				intent.setClass(this.accountView.activity, LoginActivity.class);
				break;
			case 3:
				intent.setClass(this.accountView.activity,
						UserInfoActivity.class);
				break;
			default:
				break;
		}
		// Every screen launched from this list receives isExtends set to true.
		intent.putExtra("isExtends", true);
		this.accountView.activity.startActivity(intent);

	}

}
