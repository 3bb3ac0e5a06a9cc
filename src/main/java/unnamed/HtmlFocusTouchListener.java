/*
 * Handles every touch on the view it is attached to. If the floating bar is enabled and currently
 * collapsed, it expands the bar. On down and up events it also gives the touched view focus.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2365032.HtmlModeActivity;

/**
 * Listener that shows the floating bar when enabled and
 * gives the touched view focus.
 *
 */
public final class HtmlFocusTouchListener
    implements View.OnTouchListener
{
    /**
     * The HtmlModeActivity that owns us.
     * */
    private HtmlModeActivity activity;

    public HtmlFocusTouchListener(HtmlModeActivity act)
    {
        activity = act;
    }

    /**
     * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
     */
    @Override
    public final boolean onTouch(View v, MotionEvent me)
    {
    	// The check runs on every touch action, but the swap only happens while the collapsed bar
    	// is visible. The swap shows the floating bar and its background.
    	if (activity.modeConfig.floatingBarEnabled && HtmlModeActivity.getCollapsedBar(activity).getVisibility() == View.VISIBLE) {
    		HtmlModeActivity.getCollapsedBar(activity).setVisibility(View.GONE);
    		HtmlModeActivity.getFloatingBar(activity).setVisibility(View.VISIBLE);
    		HtmlModeActivity.getBarBackground(activity).setVisibility(View.VISIBLE);
    	}
    	switch (me.getAction()) {
        	case MotionEvent.ACTION_DOWN:
        	case MotionEvent.ACTION_UP:
        		// Focus is requested only when the view lacks it.
        		if (!v.hasFocus()) {
        			v.requestFocus();
        		}
        		break;
        	default:
        		break;
    	}
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

}
