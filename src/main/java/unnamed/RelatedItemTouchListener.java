/*
 * Colours a touched row: the highlight colour on press, and the list line colour on any other
 * event such as move, release or cancel.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2365032.R;

/** Highlights a related row while it is pressed. */
final class RelatedItemTouchListener implements View.OnTouchListener {
	RelatedItemTouchListener(PersonDetailItemAdapter adapter) {
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		int color = event.getAction() == MotionEvent.ACTION_DOWN ? R.color.row_highlight : R.color.list_bottom_line;
		v.setBackgroundColor(v.getResources().getColor(color));
		// Returning false lets the row still receive the touch as a click.
		return false;
	}
}
