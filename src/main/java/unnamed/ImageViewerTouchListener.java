/*
 * Hides the viewer's tip on any touch event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2365032.ImageViewerActivity;

/**
 * 通过触摸屏关闭图片提示
 */
public final class ImageViewerTouchListener implements View.OnTouchListener {

	/**
	 * 父类引用
	 */
	private ImageViewerActivity activity;

	/**
	 * 构造
	 * @param activity 父类引用
	 */
	public ImageViewerTouchListener(final ImageViewerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean onTouch(final View view, final MotionEvent event) {

		this.activity.tipView.hideTip();

		// Returning false keeps the touch unconsumed, so the touched view still receives it and
		// handles it normally.
		return false;
	}

}
