/*
 * Handles a choice in a list dialog whose first entries are the sheet's actions. With three
 * actions, positions 0 to 2 run those actions through ActionDispatcher with the given context.
 * Position 3 restarts the page's load task on a new thread unless the sheet sets noRetry.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2365032.view.CommodityDetailPageView;

public final class SkuDialogClickListener implements DialogInterface.OnClickListener
{
	private CommodityDetailPageView pageView;
	private LoadResult sheet;
	private Context context;
	private CharSequence[] items;

	public SkuDialogClickListener(CommodityDetailPageView view,
			LoadResult sheet, Context context, CharSequence[] items)
	{
		this.pageView = view;
		this.sheet = sheet;
		this.context = context;
		this.items = items;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		if (which < sheet.actions.size())
		{
			ActionDispatcher.runAction(context,
					sheet.actions.get(which), null);
		}
		// the entry after the actions (retry) loads the page again
		else if ((which == sheet.actions.size()) && (!sheet.noRetry))
		{
			new Thread(CommodityDetailPageView.getLoadTask(pageView)).start();
		}
		else
		{
			CharSequence[] choices = items;
		}
	}
}
