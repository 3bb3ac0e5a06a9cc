/*
 * Callback that passes the grid view's current load result to its activity's onPageLoaded each
 * time call runs.
 */
package unnamed;

import cn.zhui.client2365032.view.CListGridImgTxtView;

public final class GridLoadCallback implements Callback
{
	private CListGridImgTxtView view;
	
	public GridLoadCallback(CListGridImgTxtView view)
	{
		this.view = view;
	}
	
	@Override
	public final void call()
	{
		CListGridImgTxtView.getActivity(view).onPageLoaded(CListGridImgTxtView.getResult(view));
	}
}
