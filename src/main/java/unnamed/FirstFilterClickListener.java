package unnamed;

import android.view.View;

import cn.zhui.client2365032.MyApplication;
import cn.zhui.client2365032.view.WeShopLoginView;

public final class FirstFilterClickListener implements View.OnClickListener {
	private WeShopLoginView loginView;

	public FirstFilterClickListener(WeShopLoginView paramWeShopLoginView) {
		loginView = paramWeShopLoginView;
	}

	/**
	 * Runs a type 20, code 10 action on the first link, which LoginCheckTask stores after a
	 * successful check.
	 */
	public final void onClick(View paramView) {
		ActionItem localActionItem = new ActionItem();
		localActionItem.type = 20;
		localActionItem.actionType = 10;
		localActionItem.link = MyApplication.firstLink;
		ActionDispatcher.runAction(WeShopLoginView.getActivity(this.loginView),
				localActionItem, null);
	}
}
