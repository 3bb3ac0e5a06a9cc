package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** A touch on a seller's remark field keeps the focus at its row when the list is drawn again. */
final class OrderItemTouchListener implements View.OnTouchListener {
	private final OrderItemAdapter adapter;
	private final int position;

	OrderItemTouchListener(OrderItemAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		adapter.selectedPosition = position;
		return false;
	}
}
