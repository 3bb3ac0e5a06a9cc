/*
 * On every touch it hides the viewer's tip, and on press or release it gives the touched view
 * focus if that view lacks it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2365032.ImageViewerActivity;

/**
 * 触摸时获取焦点
 */
public final class ImageViewerFocusTouchListener implements View.OnTouchListener {

	/**
	 * 父类引用
	 */
	private ImageViewerActivity activity;

	/**
	 * 构造
	 * @param activity 父类引用
	 */
	public ImageViewerFocusTouchListener(final ImageViewerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean onTouch(final View view, final MotionEvent event) {

		this.activity.tipView.hideTip();

		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_UP:
				if (!view.hasFocus()) {
					view.requestFocus();
				}
				break;
			default:
				break;
		}

		// Returning false leaves the event unconsumed, so the view still handles the touch itself,
		// for example scrolling or clicking.
		return false;
	}

}
