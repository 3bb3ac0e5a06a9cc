/*
 * Sets the highlight colour on a row when the press begins and clears it when the press ends or is
 * cancelled.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2365032.R;

/** Highlights an options row while it is touched. */
final class ListItemTouchListener implements View.OnTouchListener {
	private final OptionListAdapter adapter;
	private final int position;

	ListItemTouchListener(OptionListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Both ACTION_UP and ACTION_CANCEL clear the background (resource 0 removes it), so a
		// touch taken over by list scrolling does not leave the row lit.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			v.setBackgroundResource(R.color.row_highlight);
		else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
			v.setBackgroundResource(0);
		// Returning false leaves the event unconsumed, so the row's click handling still gets it.
		return false;
	}
}
