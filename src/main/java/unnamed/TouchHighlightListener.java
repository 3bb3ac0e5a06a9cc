/*
 * Gives a grid item touch feedback. Its background turns to the highlight color on press, and back
 * to the normal color on release, on cancel or on a touch outside.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.component.MyGridImageTextItem;

public final class TouchHighlightListener implements View.OnTouchListener {
	public TouchHighlightListener(MyGridImageTextItem myGridImageTextItem) {
	}
	
	public final boolean onTouch(View v, MotionEvent event){
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			v.setBackgroundColor(v.getResources().getColor(R.color.grid_item_highlight));
		}
		else if(event.getAction() == MotionEvent.ACTION_UP || 
				event.getAction() == MotionEvent.ACTION_CANCEL || 
				event.getAction() == MotionEvent.ACTION_OUTSIDE){
			v.setBackgroundColor(v.getResources().getColor(R.color.grid_item_unhighlight));
		}
		// Returning false leaves the event unconsumed, so the view's own click handling still
		// runs.
		return false;
	}
}
