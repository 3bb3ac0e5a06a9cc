/*
 * Builds the change-password screen. It inflates the layout into this view, then looks up the old
 * and new password fields and the OK button. The OK button gets a listener that holds both fields.
 * Last, it sets the owning activity's page title. The findViewById lookups only work after inflate
 * has added the children.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2365032.ChangePasswordActivity;
import cn.zhui.client2365032.R;

public final class ChangePasswordView
	extends RelativeLayout
{
	/**
	 * Owning activity. Other classes read it as owner.activity to reach its handler, preferences
	 * and finish().
	 */
	final ChangePasswordActivity activity;
	
	public ChangePasswordView(ChangePasswordActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
		inflate(context, R.layout.change_password, this);
		EditText et_oldpassword = (EditText)findViewById(R.id.change_password_oldpasswordet);
		EditText et_newpassword = (EditText)findViewById(R.id.change_password_newpasswordet);
		TextView tv_ok = (TextView)findViewById(R.id.change_password_okbtn);
		tv_ok.setOnClickListener(new PasswordClickListener(this, activity, et_oldpassword, et_newpassword));
		activity.setPageTitle(getResources().getString(R.string.change_password_title), null);
	}	
}
