/*
 * Drags the floating bar vertically and collapses it on a tap. The touch state lives in the owning
 * HtmlModeActivity and is reached through its static accessors: the last raw Y, whether the bar
 * moved, and whether a drag is in progress. DOWN records the start, MOVE shifts the bar once a
 * step exceeds 5 pixels, and UP with no applied move shows the collapsed bar.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2365032.HtmlModeActivity;

/**
 * Listener for dragging the floating bar vertically.
 *
 */
public final class FloatingBarTouchListener
    implements View.OnTouchListener
{
    /**
     * The HtmlModeActivity that owns us.
     * */
    private HtmlModeActivity activity;

    public FloatingBarTouchListener(HtmlModeActivity act)
    {
        activity = act;
    }

    /**
     * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
     */
    @Override
    public final boolean onTouch(View v, MotionEvent me)
    {
        switch (me.getAction()) {
            case MotionEvent.ACTION_DOWN:
            	// Raw screen Y is used so the reference point does not shift as the view itself is
            	// moved.
            	HtmlModeActivity.setLastTouchY(activity, (int)me.getRawY());
            	HtmlModeActivity.setBarMoved(activity, false);
            	HtmlModeActivity.setDragging(activity, true);
                break;
            
            case MotionEvent.ACTION_MOVE:
                // The offset is measured from the last applied move, not from DOWN, because
                // lastTouchY is refreshed only when the bar actually moves.
                int moveY = (int)me.getRawY() - HtmlModeActivity.getLastTouchY(activity);
                int popupLeft = HtmlModeActivity.getFloatingBar(activity).getLeft();
                int popupTop = v.getTop() + moveY;
                int popupRight = HtmlModeActivity.getFloatingBar(activity).getRight();
                int popupBottom = v.getBottom() + moveY;
                // Steps of 5 pixels or less are ignored, so a slightly jittery tap still counts as
                // a tap on UP; for example, lastTouchY 100 and raw Y 104 give moveY 4 and no move.
                if (HtmlModeActivity.isDragging(activity)
                        && (Math.abs(popupTop - v.getTop()) > 5
                                || Math.abs(popupBottom - v.getBottom()) > 5)) {
                    // Clamps to the top edge while keeping the height; the next check does the
                    // same at getMaxBottom, so height 80, maxBottom 600 and a wanted bottom of 650
                    // become 520 to 600.
                    if (popupTop < 0) {
                    	popupTop = 0;
                        popupBottom = popupTop + v.getHeight();
                    }
                    if (popupBottom > HtmlModeActivity.getMaxBottom(activity)) {
                    	popupBottom = HtmlModeActivity.getMaxBottom(activity);
                        popupTop = popupBottom - v.getHeight();
                    }
                    v.layout(v.getLeft(), popupTop, v.getRight(), popupBottom);
                    HtmlModeActivity.getFloatingBar(activity).layout(popupLeft, popupTop, popupRight,
                            popupBottom);
                    
                    HtmlModeActivity.setLastTouchY(activity, (int)me.getRawY());
                    HtmlModeActivity.setBarMoved(activity, true);
                }
                
                break;

            case MotionEvent.ACTION_UP:
            	// A release with no applied move counts as a tap: it swaps the floating bar and
            	// its background for the collapsed bar, unless the collapsed bar is already
            	// visible.
            	if (!HtmlModeActivity.isBarMoved(activity) && HtmlModeActivity.getCollapsedBar(activity).getVisibility() != View.VISIBLE) {
            		HtmlModeActivity.getCollapsedBar(activity).setVisibility(View.VISIBLE);
            		HtmlModeActivity.getFloatingBar(activity).setVisibility(View.GONE);
            		HtmlModeActivity.getBarBackground(activity).setVisibility(View.GONE);
            	}
            	HtmlModeActivity.setDragging(activity, false);
                break;

            default:
                break;
        }
        // Returning false lets the view's own touch handling run as well.
        return false;
    }

}
