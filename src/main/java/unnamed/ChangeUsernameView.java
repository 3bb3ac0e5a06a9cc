/*
 * Builds the change-username screen. It inflates the layout, finds the password field, the
 * new-username field and the OK button, and attaches a listener that holds both fields. It then
 * sets the activity's page title. Inflation has to come before the lookups.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2365032.ChangeUsernameActivity;
import cn.zhui.client2365032.R;

public final class ChangeUsernameView
	extends RelativeLayout
{
	/**
	 * Owning activity. Other classes read it as owner.activity to reach its handler, preferences
	 * and finish().
	 */
	final ChangeUsernameActivity activity;
	
	public ChangeUsernameView(ChangeUsernameActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
		inflate(context, R.layout.change_username, this);
		EditText et_oldpassword = (EditText)findViewById(R.id.change_username_oldpasswordet);
		EditText et_newusername = (EditText)findViewById(R.id.change_username_newusernameet);
		TextView tv_ok = (TextView)findViewById(R.id.change_username_okbtn);
		tv_ok.setOnClickListener(new UsernameClickListener(this, activity, et_oldpassword, et_newusername));
		activity.setPageTitle(getResources().getString(R.string.change_username_title), null);
	}	
}
