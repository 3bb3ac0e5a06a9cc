/*
 * Forwards WebView load progress to the image viewer activity's window progress bar.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2365032.ImageViewerActivity;

/**
 * Web进度监听类，用来更新加载进度
 */
public final class ImageViewerChromeClient extends WebChromeClient {

	/**
	 * 父类引用
	 */
	private ImageViewerActivity activity;

	/**
	 * 构造
	 * @param activity 父类引用
	 */
	public ImageViewerChromeClient(final ImageViewerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(final WebView view, final int newProgress) {
		// WebView reports 0 to 100, while Activity.setProgress takes 0 to 10000, so a value of 50
		// becomes 5000, which is half the bar.
		this.activity.setProgress(newProgress * 100);
	}

}
