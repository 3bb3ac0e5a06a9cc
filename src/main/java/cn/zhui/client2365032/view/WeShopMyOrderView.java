/*
 * Fetches the user's orders on a worker thread, then on the UI thread shows one text row per order
 * (tid, title, total and state), or the failure message. A tapped row's order is handed to
 * OrderViewHolder. showOrder opens a new BaseActivity carrying an ActionItem of type 200004 that
 * names the order's tid.
 */
package cn.zhui.client2365032.view;

import android.content.Intent;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client2365032.BaseActivity;
import unnamed.*;

/** The orders the server holds for the device's shop user (action 200009); a row opens its order's logistics. */
public class WeShopMyOrderView extends ListView {
	private final BaseActivity activity;

	public WeShopMyOrderView(final BaseActivity activity) {
		super(activity);
		this.activity = activity;
		final OrderViewHolder holder = new OrderViewHolder(this);
		final Handler handler = new Handler();
		new Thread(() -> {
			OrderListResult result = null;
			String error = null;
			try {
				result = PageLoader.loadOrders(activity);
			} catch (Exception e) {
				error = String.valueOf(e.getMessage());
			}
			final OrderListResult r = result;
			final String message = r == null ? error : r.status.message;
			handler.post(() -> {
				if (r == null || !r.status.success) {
					activity.showMessage(message);
					return;
				}
				ArrayList<String> rows = new ArrayList<String>();
				for (WeShopOrder o : r.orders)
					rows.add(o.tid + " " + o.title + " " + o.total + " " + o.state);
				setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, rows));
				// position indexes r.orders directly, because the rows were built from r.orders in
				// the same order and the lambda captures that same result.
				setOnItemClickListener((parent, view, position, id) -> holder.showOrder(r.orders.get(position)));
			});
		}).start();
	}

	/** Opens the order's logistics. */
	public void showOrder(WeShopOrder order) {
		ActionItem item = new ActionItem();
		item.actionType = 200004;
		item.title = order.title;
		// With tid 88 this gives "&TID=88"; the logistics view strips the leading "&" before
		// querying.
		item.actionParam = "&TID=" + order.tid;
		activity.startActivity(new Intent(activity, BaseActivity.class).putExtra("ActionItem", item));
	}
}
