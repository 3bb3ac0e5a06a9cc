package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import payment.PayPlugin;

/** Starts the plugin screen that pays orderInfo; its answer comes back as the result of request 10 (extra pay_result). */
public class PaymentUtil {
	/** 0 when the plugin screen was started. */
	public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
		if (!(context instanceof Activity))
			return -1;
		((Activity) context).startActivityForResult(new Intent(context, PayPlugin.class).putExtra("orderInfo", orderInfo).putExtra("mode", mode), 10);
		return 0;
	}
}
