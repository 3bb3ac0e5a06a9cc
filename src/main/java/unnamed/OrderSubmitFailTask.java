/*
 * Shows the server's status message for a rejected order through the order view's showMessage.
 * OrderSubmitTask posts it to the view's handler.
 */
package unnamed;

import cn.zhui.client2365032.view.WeShopOrderSubmitView;

final class OrderSubmitFailTask implements Runnable {
	
	private OrderSubmitTask task;
	private OrderSubmitResult response;
	
	OrderSubmitFailTask(OrderSubmitTask task, OrderSubmitResult response) {
		super();
		this.task = task;
		this.response = response;
	}
	
	@Override
	public final void run() {
		WeShopOrderSubmitView.showMessage(this.task.action.orderView, WeShopOrderSubmitView.getActivity(this.task.action.orderView), response.status.message);
	}
	
}
