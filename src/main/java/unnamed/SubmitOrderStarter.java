package unnamed;

/** Posted by the cart's submit button: sends the cart on a new thread. */
public final class SubmitOrderStarter implements Runnable {
	final SubmitOrderListener a;

	public SubmitOrderStarter(SubmitOrderListener listener) {
		a = listener;
	}

	@Override
	public void run() {
		new Thread(new SubmitOrderRunnable(this)).start();
	}
}
