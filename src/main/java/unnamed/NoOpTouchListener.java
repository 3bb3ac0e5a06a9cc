/*
 * Keeps nothing from the view it is given and returns false for every touch event, so the touch is
 * never consumed and normal handling goes on.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2365032.view.CListGridView;

public final class NoOpTouchListener implements View.OnTouchListener {
	public NoOpTouchListener(CListGridView paramCListGridView) {
	}

	@Override
	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		return false;
	}
}
