/*
 * Handles the OK click on the change-username screen. It holds the view and both fields, and the
 * task it starts reads them.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2365032.ChangeUsernameActivity;

final class UsernameClickListener implements View.OnClickListener
{
	final ChangeUsernameView owner;
	final EditText oldNameField;
	final EditText newNameField;
	
	UsernameClickListener(ChangeUsernameView owner, ChangeUsernameActivity activity, EditText oldNameField, EditText newNameField)
	{
		this.owner = owner;
		this.oldNameField = oldNameField;
		this.newNameField = newNameField;
	}
	
	@Override
	public void onClick(View v) {
		// Each click starts another thread, so repeated taps send repeated requests.
		new Thread(new UsernameChangeTask(this)).start();
	}		
}
