/*
 * Maps the index of a tapped dialog entry onto the gallery's load result. An index below the
 * action count runs that action through ActionDispatcher. An index equal to the count restarts the
 * gallery's load task on a new thread unless noRetry is set.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2365032.view.CListGalleryView;

public final class GalleryDialogListener implements DialogInterface.OnClickListener
{
	private CListGalleryView gallery;
	private LoadResult pageInfo;
	private Context context;
	private CharSequence[] titles;

	public GalleryDialogListener(CListGalleryView gallery, LoadResult pageInfo, Context context, CharSequence[] titles)
	{
		this.gallery = gallery;
		this.pageInfo = pageInfo;
		this.context = context;
		this.titles = titles;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		// With two actions, for example, indexes 0 and 1 run actions, index 2 retries, and any
		// higher index does nothing.
		if(which < pageInfo.actions.size())
		{
			ActionDispatcher.runAction(context, (ActionItem)pageInfo.actions.get(which), null);
		}
		else if(which == pageInfo.actions.size() && !pageInfo.noRetry)
		{
			new Thread(CListGalleryView.getLoadTask(gallery)).start();
		}
	}
}
