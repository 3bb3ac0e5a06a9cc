/*
 * Background load for the grid view. It marks the view as loading, fetches the current page with
 * the view's request and extra parameters, and stores the result on the view. A result with an
 * unsuccessful status posts GridPostTask to show a notice, and success calls postUpdate. An
 * exception dismisses the progress dialog, clears the loading flag and posts
 * GridLoadErrorDialogTask.
 */
package unnamed;

import cn.zhui.client2365032.view.CListGridImgTxtView;

public final class GridLoadTask implements Runnable
{
	final CListGridImgTxtView view;
	
	public GridLoadTask(CListGridImgTxtView view)
	{
		this.view = view;
	}
	
	public final void run()
	{		
		// The flag is set before the fetch so that GridScrollListener, which checks isLoading,
		// does not start a second page load meanwhile.
		CListGridImgTxtView.setLoading(view, true);

		try
		{
			CListGridImgTxtView.setResult(view, PageLoader.loadPage(CListGridImgTxtView.getActivity(view), CListGridImgTxtView.getRequest(view), "", CListGridImgTxtView.getPage(view), 0, CListGridImgTxtView.getExtraParams(view)));
			CListGridImgTxtView.setFirstLoad(view, false);

			if(!CListGridImgTxtView.getResult(view).status.success)
			{
				LoadResult pageInfo = CListGridImgTxtView.getResult(view).status;
				String url = CListGridImgTxtView.getResult(view).status.message;
				CListGridImgTxtView.getHandler(view).post(new GridPostTask(this, pageInfo, url));
			}
			else
			{
				CListGridImgTxtView.postUpdate(view);
			}
		}
		catch(Exception e)
		{
			CListGridImgTxtView.getProgressDialog(view).dismiss();
			CListGridImgTxtView.setLoading(view, false);
			CListGridImgTxtView.getHandler(view).post(new GridLoadErrorDialogTask(this, e));
		}
	}
}
