/*
 * Handles the OK click on the change-password screen. It holds the view and both password fields,
 * and the task it starts reads them.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2365032.ChangePasswordActivity;

final class PasswordClickListener implements View.OnClickListener
{
	final ChangePasswordView owner;
	final EditText oldPasswordField;
	final EditText newPasswordField;
	
	PasswordClickListener(ChangePasswordView owner, ChangePasswordActivity activity, EditText oldet, EditText newet)
	{
		this.owner = owner;
		this.oldPasswordField = oldet;
		this.newPasswordField = newet;
	}
	
	@Override
	public void onClick(View v) {
		// Each click starts another thread, so repeated taps send repeated requests.
		new Thread(new PasswordChangeTask(this)).start();
	}		
}
