/*
 * Connects the retry control to the viewer's tip view and leaves the retry itself to
 * TipView.retry.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.ImageViewerActivity;

/**
 * 重试监听
 */
public final class ImageViewerRetryListener implements View.OnClickListener {

	/**
	 * 父类引用
	 */
	private ImageViewerActivity activity;

	/**
	 * 构造
	 * @param activity 父类引用
	 */
	public ImageViewerRetryListener(final ImageViewerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		this.activity.tipView.retry();
	}

}
