/*
 * Builds the login screen from the login_view layout, wires the enter button to a
 * LoginClickListener that holds both text fields, and sets the page title. The activity reference
 * is kept so that LoginTask can reach it through the listener.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2365032.LoginActivity;
import cn.zhui.client2365032.R;

/**
 * LoginActivity 用来创建 View
 */
public final class LoginView extends RelativeLayout {

	/**
	 * 父类引用
	 */
	final LoginActivity activity;

	/**
	 * 构造
	 * @param context 用来获取 LayoutInflater
	 */
	public LoginView(final LoginActivity activity, final Context context) {
		super(context);
		this.activity = activity;

		// inflate attaches the layout to this view, so the findViewById calls below search its new
		// children.
		inflate(context, R.layout.login_view, this);
		final EditText ed_username = (EditText) this.findViewById(R.id.username);
		final EditText ed_password = (EditText) this.findViewById(R.id.password);
		final TextView tv_enter = (TextView) this.findViewById(R.id.enter);
		tv_enter.setOnClickListener(new LoginClickListener(this, activity, ed_username, ed_password));

		activity.setPageTitle(this.getResources().getString(R.string.login),
				null);

	}

}
