/*
 * Touch handler that shares the content view's drag state (start Y, dragging flag, moved flag)
 * through the same static accessors the other drag listener uses. Down resets that state, move
 * shifts the view and the toolbar together by the finger's vertical delta, and up acts only when
 * nothing was moved. Returning false lets the view handle every event too.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2365032.view.ContentShowView;

/**
 * Drags a view vertically and moves the bottom bar with it. A release that ends no drag hides both
 * bars unless display mode is 1.
 */
public final class DragVisibilityTouchListener implements View.OnTouchListener {
	private ActionItem actionItem;
	private ContentShowView contentView;
	
	public DragVisibilityTouchListener(ContentShowView v,ActionItem d) {
		this.contentView=v;
		actionItem=d;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		int curTouchY;
		int barLeft,left,top,barRight,right,bottom;
		
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			ContentShowView.setTouchStartY(this.contentView,(int)event.getRawY());
			ContentShowView.setDragging(this.contentView,true);
			ContentShowView.setDragMoved(this.contentView,false);
			break;
		case MotionEvent.ACTION_MOVE:
			// The delta runs from the last applied position, because the start Y is stored again
			// after each move that passes the threshold.
			curTouchY=(int)event.getRawY()-ContentShowView.getTouchStartY(this.contentView);
			barLeft=ContentShowView.getToolbar(this.contentView).getLeft();
			left=v.getLeft();
			top=v.getTop()+curTouchY;
			barRight=ContentShowView.getToolbar(this.contentView).getRight();
			right=v.getRight();
			bottom=curTouchY+v.getBottom();
			// A delta of 5 pixels or less leaves the positions and the start Y unchanged, so slow
			// drags build up until one delta passes 5.
			if (ContentShowView.isDragging(this.contentView) && (Math.abs(top-v.getTop())>5 || Math.abs(bottom-v.getBottom())>5)) {
				if (top<0) {
					top=0;
					bottom=v.getHeight()+0;
				}
				// Pinned to the max bottom while the height is kept. With height 200 and max
				// bottom 800, a bottom of 850 gives bounds 600..800.
				if (bottom>ContentShowView.getMaxBottom(this.contentView)) {
					bottom=ContentShowView.getMaxBottom(this.contentView);
					top=bottom-v.getHeight();
				}
				v.layout(left,top,right,bottom);
				// The toolbar takes the view's new vertical bounds and keeps its own horizontal
				// bounds.
				ContentShowView.getToolbar(this.contentView).layout(barLeft,top,barRight,bottom);
				ContentShowView.setTouchStartY(this.contentView,(int)event.getRawY());
				ContentShowView.setDragMoved(this.contentView,true);
			}
			break;
		case MotionEvent.ACTION_UP:
			// A release that ends no drag hides the bars and shows the placeholder.
			if (!ContentShowView.isDragMoved(this.contentView) && actionItem.displayMode!=1) {
				ContentShowView.getToolbar(this.contentView).setVisibility(View.GONE);
				ContentShowView.getToolbarShadow(this.contentView).setVisibility(View.GONE);
				ContentShowView.getCompactBar(this.contentView).setVisibility(View.VISIBLE); 
			}
			ContentShowView.setDragging(this.contentView,false);
			break;
		}

		return false;
	}
}
