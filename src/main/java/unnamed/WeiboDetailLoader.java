/*
 * Loads the detail page's content on a background thread and shows it. A loading flag on the page
 * view makes a run that starts during a load do nothing. Success shows the loaded html and clears
 * the flag. A failed status posts DetailDisplayTask. An exception clears the flag, dismisses the
 * dialog and posts WeiboErrorDialogTask, whose retry button runs the loader again.
 */
package unnamed;

import cn.zhui.client2365032.view.WeiboDetailPageView;

public final class WeiboDetailLoader implements Runnable {
	
	final WeiboDetailPageView pageView;

	public WeiboDetailLoader(WeiboDetailPageView view){
		pageView = view;
	}
	
	@Override
	public final void run() {
		try {
			if (!WeiboDetailPageView.isLoading(this.pageView))
			{
				WeiboDetailPageView.setLoading(this.pageView, true);
				PageLoader.log("AppDebug", "StartLoadingHtml");
				// The result is stored on the page view, and its status and html are read back
				// from there. The other arguments to loadPage are passed as given.
				WeiboDetailPageView.setPageContent(this.pageView, PageLoader.loadPage(
						WeiboDetailPageView.getActivity(this.pageView), WeiboDetailPageView.getDetailItem(this.pageView).zid, WeiboDetailPageView.getDetailItem(this.pageView).actionId, "", WeiboDetailPageView.getDetailItem(this.pageView).actionParam, 1, 0, "", "", 200, WeiboDetailPageView.getDetailItem(this.pageView), true));
				PageLoader.log("AppDebug", "EndLoadingHtml");
				if (!WeiboDetailPageView.getPageContent(this.pageView).status.success)
				{
					LoadResult status = WeiboDetailPageView.getPageContent(this.pageView).status;
					WeiboDetailPageView.getHandler(this.pageView).post(new DetailDisplayTask(this, status));
				}
				else
				{
					WeiboDetailPageView.showHtml(this.pageView, WeiboDetailPageView.getActivity(this.pageView), WeiboDetailPageView.getPageContent(this.pageView).detail.html);
					WeiboDetailPageView.setLoading(this.pageView, false);
					WeiboDetailPageView.getProgressDialog(this.pageView).dismiss();
				}
			}
		}catch(Exception ex){
			ex.printStackTrace();
			WeiboDetailPageView.setLoading(this.pageView, false);
			WeiboDetailPageView.getProgressDialog(this.pageView).dismiss();
			// The exception itself is handed over, so the dialog can show its message.
			WeiboDetailPageView.getHandler(this.pageView).post(new WeiboErrorDialogTask(this, ex));
		}
	}
}
