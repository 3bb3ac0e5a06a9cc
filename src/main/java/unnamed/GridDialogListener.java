/*
 * Grid-view counterpart of GalleryDialogListener. It first dismisses the grid's progress dialog on
 * any choice. An index below the action count runs that action through ActionDispatcher. An index
 * equal to the count restarts the grid's load task on a new thread unless noRetry is set. Higher
 * indexes only dismiss.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2365032.view.CListGridImgTxtView;

public final class GridDialogListener implements DialogInterface.OnClickListener
{
	private CListGridImgTxtView gridView;
	private LoadResult pageInfo;
	private Context context;
	private CharSequence[] titles;

	public GridDialogListener(CListGridImgTxtView gridView, LoadResult pageInfo, Context context, CharSequence[] titles)
	{
		this.gridView = gridView;
		this.pageInfo = pageInfo;
		this.context = context;
		this.titles = titles;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		CListGridImgTxtView.getProgressDialog(gridView).dismiss();
		if(which < pageInfo.actions.size())
		{
			ActionDispatcher.runAction(context, (ActionItem)pageInfo.actions.get(which), null);
		}
		else if(which == pageInfo.actions.size() && !pageInfo.noRetry)
		{
			new Thread(CListGridImgTxtView.getLoadTask(gridView)).start();
		}
	}
}
