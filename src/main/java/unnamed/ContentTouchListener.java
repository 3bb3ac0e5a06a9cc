/*
 * Touch handler for the content page: it may restore the toolbar, keeps the touched view focused
 * and, on moves, decides whether the host's sliding menu takes touches.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2365032.view.ContentShowView;

public final class ContentTouchListener implements View.OnTouchListener
{
	private ContentShowView view;
	private ActionItem item;

	public ContentTouchListener(ContentShowView view, ActionItem item)
	{
		this.view = view;
		this.item = item;
	}

	public final boolean onTouch(View v,
			MotionEvent event)
	{
		// Unless the item's display mode is 1, any touch swaps the compact bar for the toolbar and
		// its shadow.
		if (item.displayMode != 1)
		{
			ContentShowView.getCompactBar(view).setVisibility(View.GONE);
			ContentShowView.getToolbar(view).setVisibility(View.VISIBLE);
			ContentShowView.getToolbarShadow(view).setVisibility(View.VISIBLE);
		}
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			ContentShowView.setDownX(view, event.getX());
			if (!v.hasFocus())
				v.requestFocus();
			break;
		case MotionEvent.ACTION_UP:
			if (!v.hasFocus())
				v.requestFocus();
			break;
		case MotionEvent.ACTION_MOVE:
			ContentShowView.setMoveX(view, event.getX());
			// at the left edge, a drag to the right goes to the sliding layout
			if ((v.getScrollX() == 0)
					&& (ContentShowView.getDownX(view) - ContentShowView.getMoveX(view) < 0.0F))
			{
				ContentShowView.getHostActivity(view).slidingMenu.setTouchable(true);
			}
			else
			{
				ContentShowView.getHostActivity(view).slidingMenu.setTouchable(false);
			}
			break;
		default:
			break;
		}
		// Returning false leaves the event unconsumed, so the view's own scrolling and clicks
		// still run.
		return false;
	}
}
