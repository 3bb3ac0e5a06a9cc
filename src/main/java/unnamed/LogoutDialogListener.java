package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2365032.UserInfoActivity;

final class LogoutDialogListener
  implements View.OnClickListener
{
	final UserInfoView host;
	private String token;

	LogoutDialogListener(UserInfoView paramUserInfoView, UserInfoActivity paramUserInfoActivity, String paramString)
	{
		this.host = paramUserInfoView;
		this.token = paramString;
	}

	public final void onClick(View paramView)
	{
		// Logged in: confirm logout; otherwise offer login or registration
        if (!this.token.equals("")) {
			new AlertDialog.Builder(this.host.activity).setIcon(2130837643).setTitle(2131165220).setMessage(2131165365).setPositiveButton(2131165217, new LogoutConfirmListener(this)).setNegativeButton(2131165218, new LogoutCancelListener(this)).show();
			return;
		}

		new AlertDialog.Builder(this.host.activity).setIcon(2130837643).setTitle(2131165220).setMessage(this.host.activity.getString(2131165622)).setPositiveButton(2131165224, new LoginDialogListener(this)).setNeutralButton(2131165258, new RegisterDialogListener(this)).setNegativeButton(2131165259, new LoginCancelListener(this)).show();
	}
}
