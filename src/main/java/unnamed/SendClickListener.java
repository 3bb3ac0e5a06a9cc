/*
 * On click, and only if checkLogin passes, shows the progress dialog and starts SendMessageTask on
 * a new thread; that task dismisses the dialog.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.view.WeShopDetailPageView;

public final class SendClickListener implements View.OnClickListener {
	/**
	 * Package-visible so that SendMessageTask and the runnables it posts can reach the detail
	 * view.
	 */
	final WeShopDetailPageView detailView;

	public SendClickListener(WeShopDetailPageView paramWeShopDetailPageView) {
		detailView = paramWeShopDetailPageView;
	}

	public final void onClick(View paramView) {
		if (WeShopDetailPageView.checkLogin(this.detailView)) {
			WeShopDetailPageView.getProgressDialog(this.detailView).show();
			new Thread(new SendMessageTask(this)).start();
		}
	}
}
