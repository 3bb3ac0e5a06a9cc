package unnamed;

import cn.zhui.client2365032.view.WeShopOrderCartView;

/** Posted by the cart's submit button: sends the cart on a new thread. */
public final class SubmitOrderStarter implements Runnable {
	final SubmitOrderListener listener;

	public SubmitOrderStarter(SubmitOrderListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		WeShopOrderCartView.clearParams(listener.view);
		new Thread(new SubmitOrderRunnable(this)).start();
	}
}
