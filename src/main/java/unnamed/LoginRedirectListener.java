/*
 * Whatever dialog button it is attached to, a click starts LoginActivity for a result, with
 * request code 1 and isExtends set to true, from the activity of the prompt's owner.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2365032.LoginActivity;

final class LoginRedirectListener implements DialogInterface.OnClickListener {
	private LoginPrompt parent;
	LoginRedirectListener(LoginPrompt parent){
		this.parent = parent;
	}
	
	public final void onClick(DialogInterface dialog, int which){
		Intent intent = new Intent();
		intent.setClass(this.parent.owner.activity, LoginActivity.class);
		intent.putExtra("isExtends",true);
		this.parent.owner.activity.startActivityForResult(intent, 1);
	}
}
