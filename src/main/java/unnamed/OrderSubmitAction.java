package unnamed;

import android.view.View;

import cn.zhui.client2365032.view.WeShopOrderSubmitView;

/** The buy-now view's submit button: sends the order on a new thread behind the progress dialog. */
public final class OrderSubmitAction implements View.OnClickListener {
	final WeShopOrderSubmitView orderView;

	public OrderSubmitAction(WeShopOrderSubmitView view) {
		orderView = view;
	}

	@Override
	public void onClick(View v) {
		WeShopOrderSubmitView.getProgressDialog(orderView).show();
		new Thread(new OrderSubmitTask(this)).start();
	}
}
