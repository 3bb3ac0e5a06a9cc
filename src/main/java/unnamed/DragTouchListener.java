/*
 * Touch handler that keeps its drag state on the content view through static accessors: the touch
 * start Y, a dragging flag and a moved flag. Down records the start and clears the moved flag.
 * Move shifts the view and the toolbar shadow by the finger's vertical delta, and up acts only
 * when no move was applied. Returning false leaves every event to the view's own handling as well.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2365032.view.ContentShowView;

/**
 * Drags a view vertically and moves the title bar with it. A release that ends no drag goes back
 * in history or finishes.
 */
public final class DragTouchListener implements View.OnTouchListener {
	private ContentShowView contentView;
	
	public DragTouchListener(ContentShowView view) {
		contentView=view;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		int curTouchY;
		int left,titleLeft,top,right,titleRight,bottom;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			ContentShowView.setTouchStartY(this.contentView,(int)event.getRawY());
			ContentShowView.setDragging(this.contentView,true);
			ContentShowView.setDragMoved(this.contentView,false);
			break;
		case MotionEvent.ACTION_MOVE:
			// This delta is measured from the last applied position, not from the first down,
			// because the start Y is reset after each move that is applied.
			curTouchY=(int)event.getRawY()-ContentShowView.getTouchStartY(this.contentView);
			left=v.getLeft();
			titleLeft=ContentShowView.getToolbarShadow(this.contentView).getLeft();
			top=v.getTop()+curTouchY;
			right=v.getRight();
			titleRight=ContentShowView.getToolbarShadow(this.contentView).getRight();
			bottom=curTouchY+v.getBottom();
			// Deltas of 5 pixels or less change nothing and leave the start Y as it is, so small
			// jitters add up: three 2-pixel moves make one 6-pixel shift.
			if (ContentShowView.isDragging(this.contentView) && (Math.abs(top-v.getTop())>5 || Math.abs(bottom-v.getBottom())>5)) {
				// Both clamps keep the view's height. With height 300, a top of -40 becomes
				// 0..300, and a bottom past the max bottom is pinned there with the top moved up
				// to match.
				if (top<0) {
					top=0;
					bottom=v.getHeight()+0;
				}
				if (bottom>ContentShowView.getMaxBottom(this.contentView)) {
					bottom=ContentShowView.getMaxBottom(this.contentView);
					top=bottom-v.getHeight();
				}
				v.layout(left,top,right,bottom);
				// The shadow takes the view's new top and bottom but keeps its own left and right.
				ContentShowView.getToolbarShadow(this.contentView).layout(titleLeft,top,titleRight,bottom);
				ContentShowView.setTouchStartY(this.contentView,(int)event.getRawY());
				ContentShowView.setDragMoved(this.contentView,true);
			}
			break;
		case MotionEvent.ACTION_UP:
			// A release that ends no drag acts as back.
			if (!ContentShowView.isDragMoved(this.contentView)) {
				// When there is more than one history entry, the tap goes back a page; otherwise
				// it closes the host activity.
				if (ContentShowView.getHistoryStack(this.contentView).size()>1) {
					contentView.goBack();
				} else {
					ContentShowView.getHostActivity(this.contentView).finish();
				}
			}
			// Dragging is cleared on every up, so any move that comes before the next down is
			// ignored.
			ContentShowView.setDragging(this.contentView,false);
			break;
		}
		return false;
	}
}
