/*
 * The order info is read from the pay response WeShopPayActivity holds for the task's activity, at
 * each click, and this listener leaves the dialog open.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2365032.WeShopPayActivity;

/** Install on the missing-plugin dialog: starts the plugin again. */
final class PayRetryListener implements DialogInterface.OnClickListener {
	private final WeShopPayTask task;

	PayRetryListener(WeShopPayTask task) {
		this.task = task;
	}

	public final void onClick(DialogInterface dialog, int which) {
		PaymentUtil.startPay(task.activity, null, null, WeShopPayActivity.getPayResponse(task.activity).orderInfo, "00");
	}
}
