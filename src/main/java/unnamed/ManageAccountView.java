/*
 * Builds the account-management screen. It inflates the option list layout, stores its ListView in
 * the activity, fills it with four menu strings, and attaches an AccountItemClickListener that
 * maps row positions back to screens.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client2365032.ManageAccountActivity;
import cn.zhui.client2365032.R;

/**
 * ManageAccountActivity 用来创建 View
 */
public final class ManageAccountView extends RelativeLayout {

	/**
	 * 父类引用
	 */
	final ManageAccountActivity activity;

	/**
	 * 构造
	 * @param context 用来获取 LayoutInflater
	 */
	public ManageAccountView(final ManageAccountActivity activity, final Context context) {
		super(context);
		this.activity = activity;

		inflate(context, R.layout.option_list_view, this);
		// The list view is written into the activity's field, so the activity and this view share
		// it.
		activity.listView = (ListView) this.findViewById(R.id.optionlist);
		activity.listView.setDividerHeight(1);
		// The order of these four strings must match the positions 0 to 3 handled by
		// AccountItemClickListener; reordering them sends taps to the wrong screen.
		activity.listView.setAdapter(new ArrayAdapter(activity,
				android.R.layout.simple_list_item_1, new String[] {
						activity.getString(R.string.change_username_menu),
						activity.getString(R.string.change_password_menu),
						activity.getString(R.string.diff_login_menu),
						activity.getString(R.string.userinfo_menu) }));
		activity.listView.setOnItemClickListener(new AccountItemClickListener(this, activity));

		activity.setPageTitle(this.getResources().getString(R.string.manage_account),
				null);

	}

}
