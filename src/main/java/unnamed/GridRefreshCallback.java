/*
 * Refresh callback that reloads the grid view each time onRefresh is called.
 */
package unnamed;

import cn.zhui.client2365032.view.CListGridImgTxtView;

public final class GridRefreshCallback implements RefreshCallback
{
	private CListGridImgTxtView view;
	
	public GridRefreshCallback(CListGridImgTxtView view)
	{
		this.view = view;
	}
	
	@Override
	public final void onRefresh()
	{
		CListGridImgTxtView.reload(view);
	}
}
