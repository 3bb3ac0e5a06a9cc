/*
 * Counts down on a worker thread and shows the count on the login view's send-code button, which
 * stays disabled while the count runs. onPreExecute disables the button. countDown publishes one
 * number per second, and onProgressUpdate writes each number into the countdown text.
 * onPostExecute then re-enables the button with its send-code label.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.WeShopLoginView;

public final class CountdownTask extends AsyncTask {
	private WeShopLoginView view;

	CountdownTask(WeShopLoginView paramWeShopLoginView) {
		view = paramWeShopLoginView;
	}

	protected final Object doInBackground(Object[] paramArrayOfObject) {
		return countDown((Integer[]) paramArrayOfObject);
	}

	protected final void onPostExecute(Object paramObject) {
		WeShopLoginView.getSendCodeButton(this.view).setEnabled(true);
		WeShopLoginView.getSendCodeButton(this.view).setText(R.string.send_code);
	}

	protected final void onProgressUpdate(Object[] paramArrayOfObject) {
		WeShopLoginView
				.getSendCodeButton(this.view)
				.setText(
						WeShopLoginView.getActivity(this.view).getString(R.string.countdown_text)
								.replace("#", String.valueOf(((Integer[]) paramArrayOfObject)[0])));
	}

	protected final void onPreExecute() {
		WeShopLoginView.getSendCodeButton(this.view).setEnabled(false);
	}

	/**
	 * Counts from the first argument down to 0 inclusive, so a start of 60 shows 61 values over
	 * about 61 seconds. An interrupted sleep is only printed and the loop goes on.
	 */
	private Void countDown(Integer... paramVarArgs) {
		for (int i = paramVarArgs[0]; i >= 0; i--) {
			publishProgress(new Integer[] { i });
			try {
				Thread.sleep(1000L);
			} catch (InterruptedException localInterruptedException) {
				localInterruptedException.printStackTrace();
			}
		}
		return null;
	}
}
