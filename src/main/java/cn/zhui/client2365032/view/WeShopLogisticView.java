/*
 * Loads one parcel trace on a worker thread, then on the UI thread either shows the failure
 * message, or stores the result, titles the page with the carrier and tracking number, and
 * attaches a LogisticAdapter. The Handler is created in the constructor, so its posts run on the
 * thread that built the view.
 */
package cn.zhui.client2365032.view;

import android.os.Handler;
import android.widget.ListView;

import cn.zhui.client2365032.BaseActivity;
import unnamed.*;

/** The trace of an order's parcel (action 200004; actionParam names the order), newest first. */
public class WeShopLogisticView extends ListView {
	/**
	 * Stays null until a load succeeds, so getLogisticInfo returns null before then and after any
	 * failure.
	 */
	private LogisticResult logisticInfo;

	public WeShopLogisticView(final BaseActivity activity, ActionItem item) {
		super(activity);
		// Only one leading "&" is dropped, so "&TID=88" is sent as "TID=88" and a value without
		// "&" is sent unchanged.
		final String query = item.actionParam.startsWith("&") ? item.actionParam.substring(1) : item.actionParam;
		final Handler handler = new Handler();
		new Thread(() -> {
			LogisticResult result = null;
			String error = null;
			try {
				result = PageLoader.loadLogistic(activity, query);
			} catch (Exception e) {
				error = String.valueOf(e.getMessage());
			}
			final LogisticResult r = result;
			// A null r means the load threw, so the exception text is shown; otherwise the
			// server's own status message is used.
			final String message = r == null ? error : r.status.message;
			handler.post(() -> {
				if (r == null || !r.status.success) {
					activity.showMessage(message);
					return;
				}
				logisticInfo = r;
				activity.setPageTitle(r.logistic.company + " " + r.logistic.number, null);
				setAdapter(new LogisticAdapter(this, activity));
			});
		}).start();
	}

	public static LogisticResult getLogisticInfo(WeShopLogisticView v) {
		return v.logisticInfo;
	}
}
