/*
 * Shows a web page load error as a toast. It keeps the web view client and the error text. run()
 * looks up the host activity of the client's web view and uses it for the toast and for the prefix
 * string.
 */
package unnamed;

import android.annotation.TargetApi;
import android.widget.Toast;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.InnerWebView;

/**
 * Shows a long toast made of a string resource, ": " and the error description.
 */
final class InnerWebErrorToastRunnable implements Runnable {
    /**
     * Error text appended after ": "; a null value prints as "null" through string concatenation.
     */
    private String message;
	private InnerWebViewClient client;
	
	InnerWebErrorToastRunnable(InnerWebViewClient webViewClient,String s) {
		this.client=webViewClient;
		message=s;
	}
	
	@Override
    @TargetApi(8)
	public final void run(){
		// Toast.makeText needs a thread with a Looper, so this runnable must run on one, such as
		// the main thread.
		Toast.makeText(InnerWebView.getHostActivity(this.client.webView),InnerWebView.getHostActivity(this.client.webView).getString(R.string.error_load)+": "+message,Toast.LENGTH_LONG).show();
	}
}
