package unnamed;

import android.widget.Toast;

import cn.zhui.client2365032.R;

/** Long toast of the load error prefix, a colon and the WebView's error description. */
final class ShowErrorRunnable implements Runnable {
	private final HtmlWebViewClient client;
	private final String message;

	ShowErrorRunnable(HtmlWebViewClient client, String message) {
		this.client = client;
		this.message = message;
	}

	@Override
	public final void run() {
		Toast.makeText(client.activity, client.activity.getString(R.string.error_load) + ": " + message, Toast.LENGTH_LONG).show();
	}
}
