package cn.zhui.client2365032;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The app's web chrome clients: a page's file choosers come to openFileChooser (the forms older
 * WebViews call; newer ones ask onShowFileChooser, which hands its request on), the rest to the
 * client wrapped.
 */
public class MyWebChromeClient extends WebChromeClient {
	private final WebChromeClient client;

	public MyWebChromeClient(WebChromeClient client) {
		this.client = client;
	}

	public void openFileChooser(ValueCallback<Uri> callback) {
	}

	public void openFileChooser(ValueCallback<Uri> callback, String acceptType) {
	}

	public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
	}

	@Override
	public boolean onShowFileChooser(WebView view, final ValueCallback<Uri[]> callback, FileChooserParams params) {
		String[] types = params.getAcceptTypes();
		openFileChooser(uri -> callback.onReceiveValue(uri == null ? null : new Uri[] { uri }), types.length > 0 ? types[0] : "", "");
		return true;
	}

	@Override
	public void onProgressChanged(WebView view, int progress) {
		client.onProgressChanged(view, progress);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		client.onReceivedTitle(view, title);
	}
}
