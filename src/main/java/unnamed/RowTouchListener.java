package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Leaves a row's touches to the row itself, so its click and the list's scrolling work. */
final class RowTouchListener implements View.OnTouchListener {
	RowTouchListener(FullViewAdapter adapter, int position) {
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
