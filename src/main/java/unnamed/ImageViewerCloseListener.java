/*
 * Closes the image viewer on a click, which returns the user to the screen that launched it.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.ImageViewerActivity;

/**
 * 关闭图片浏览器
 */
public final class ImageViewerCloseListener implements View.OnClickListener {

	/**
	 * 父类引用
	 */
	private ImageViewerActivity activity;

	/**
	 * 构造
	 * @param activity 父类引用
	 */
	public ImageViewerCloseListener(final ImageViewerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		this.activity.finish();
	}

}
