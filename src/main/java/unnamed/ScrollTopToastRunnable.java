/*
 * Posted after a refresh, it scrolls the content WebView back to the top-left and shows a long
 * toast with the refreshed message.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.ContentShowView;

final class ScrollTopToastRunnable implements Runnable {

	private ContentWebViewClient owner;

	ScrollTopToastRunnable(ContentWebViewClient owner) {
		this.owner = owner;
	}

	public final void run() {
		ContentShowView.getWebView(owner.view).scrollTo(0, 0);
		Toast.makeText(ContentShowView.getHostActivity(owner.view),
				ContentShowView.getHostActivity(owner.view).getString(R.string.refreshed_toast), Toast.LENGTH_LONG)
				.show();
	}
}
