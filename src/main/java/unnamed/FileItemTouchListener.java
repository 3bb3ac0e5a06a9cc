package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2365032.R;

/** Highlights a file row while it is pressed, then gives back its own colour; the click still goes through. */
final class FileItemTouchListener implements View.OnTouchListener {
	private final int position;

	FileItemTouchListener(FileListAdapter adapter, int position) {
		this.position = position;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		int color = event.getAction() == MotionEvent.ACTION_DOWN ? R.color.row_highlight
				: position % 2 == 1 ? R.color.row_color_a : R.color.row_color_b;
		v.setBackgroundColor(v.getResources().getColor(color));
		return false;
	}
}
