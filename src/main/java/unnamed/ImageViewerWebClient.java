/*
 * Reports page-load failures in the image viewer's WebView as a long toast, and leaves page
 * completion to the default WebViewClient behaviour.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.zhui.client2365032.ImageViewerActivity;
import cn.zhui.client2365032.R;

/**
 * Web加载监听
 */
public final class ImageViewerWebClient extends WebViewClient {

	/**
	 * 父类引用
	 */
	private ImageViewerActivity activity;

	/**
	 * 构造
	 * @param activity 父类引用
	 */
	public ImageViewerWebClient(final ImageViewerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
		// The message is the error_load string, then ": ", then the description WebView supplies
		// for the failure.
		Toast.makeText(this.activity,
				this.activity.getString(R.string.error_load) + ": "
						+ description, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onPageFinished(final WebView view, final String url) {
		// Completion adds nothing beyond the inherited behaviour.
		super.onPageFinished(view, url);
	}

}
