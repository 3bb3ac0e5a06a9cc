package unnamed;

import android.app.Activity;
import android.os.Handler;

import payment.PayPlugin;

/** Hands an order to the payment plugin; its answer comes to callback as message what. */
public class PayOrderRequester {
	public boolean startPay(final String orderInfo, final Handler callback, final int what, Activity activity) {
		new Thread(new Runnable() {
			public void run() {
				callback.sendMessage(callback.obtainMessage(what, PayPlugin.pay(orderInfo)));
			}
		}).start();
		return true;
	}
}
