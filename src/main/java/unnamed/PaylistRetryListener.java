/*
 * The order info is read from the pay response PaylistActivity holds for the task's activity, at
 * each click, and this listener leaves the dialog open.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2365032.PaylistActivity;

/** Install on the missing-plugin dialog: starts the plugin again. */
final class PaylistRetryListener implements DialogInterface.OnClickListener {
	private final PaylistPayTask task;

	PaylistRetryListener(PaylistPayTask task) {
		this.task = task;
	}

	public final void onClick(DialogInterface dialog, int which) {
		PaymentUtil.startPay(task.activity, null, null, PaylistActivity.getPayResponse(task.activity).orderInfo, "00");
	}
}
