package unnamed;

import cn.zhui.client2365032.view.WeShopOrderCartView;

/** Posted by the cart's submit button: sends the cart on a new thread. */
public final class SubmitOrderStarter implements Runnable {
	final SubmitOrderListener a;

	public SubmitOrderStarter(SubmitOrderListener listener) {
		a = listener;
	}

	@Override
	public void run() {
		WeShopOrderCartView.clearParams(a.view);
		new Thread(new SubmitOrderRunnable(this)).start();
	}
}
