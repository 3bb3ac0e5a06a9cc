/*
 * On click, builds an ActionItem with type 20, action type 10 and MyApplication.firstLink, and
 * runs it on the login view's activity through ActionDispatcher.runAction. LoginCheckTask sets
 * firstLink after a successful check.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.MyApplication;
import cn.zhui.client2365032.view.WeShopLoginView;

public final class FirstFilterClickListener implements View.OnClickListener {
	private WeShopLoginView loginView;

	public FirstFilterClickListener(WeShopLoginView loginView) {
		this.loginView = loginView;
	}

	public final void onClick(View view) {
		ActionItem action = new ActionItem();
		action.type = 20;
		action.actionType = 10;
		action.link = MyApplication.firstLink;
		ActionDispatcher.runAction(WeShopLoginView.getActivity(this.loginView),
				action, null);
	}
}
