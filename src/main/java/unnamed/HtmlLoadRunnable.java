/*
 * Background load of a commodity detail page's HTML. The view's loading flag makes a run that
 * starts while the flag is set skip the work. On success it sets the view's UI with the page title
 * and dismisses the progress dialog. A failed status is posted to the view's handler as a
 * UiUpdateRunnable; an exception clears the flag, dismisses the dialog and posts a
 * DetailErrorDialogRunnable.
 */
package unnamed;

import cn.zhui.client2365032.view.CommodityDetailPageView;

public final class HtmlLoadRunnable implements Runnable {
	final CommodityDetailPageView detailView;
	
	public HtmlLoadRunnable(CommodityDetailPageView v) {
		this.detailView=v;
	}

	@Override
	public final void run() {
		if  (!CommodityDetailPageView.isLoading(this.detailView)) {
			CommodityDetailPageView.setLoading(this.detailView,true);
			PageLoader.log("ZhuiDebug","StartLoadingHtml");
			try {
				// Sends the request's zid, action id and action parameter with fixed remaining
				// arguments. The returned HTML is stored on the view, and the page state checked
				// below is then read back from the view.
				CommodityDetailPageView.setPageHtml(this.detailView,PageLoader.loadPage(CommodityDetailPageView.getActivity(this.detailView),CommodityDetailPageView.getRequest(this.detailView).zid,CommodityDetailPageView.getRequest(this.detailView).actionId,"",CommodityDetailPageView.getRequest(this.detailView).actionParam,1,0,"","",200,CommodityDetailPageView.getRequest(this.detailView),true));
				PageLoader.log("ZhuiDebug","EndLoadingHtml");
				// Failures are handed to the handler instead of being shown from this worker
				// thread.
				if  (!CommodityDetailPageView.getPageState(this.detailView).status.success) {
					LoadResult result=CommodityDetailPageView.getPageState(this.detailView).status;
					CommodityDetailPageView.getHandler(this.detailView).post(new UiUpdateRunnable(this,result));
				} else {
					this.detailView.setUI(CommodityDetailPageView.getActivity(this.detailView),CommodityDetailPageView.getPageState(this.detailView).detail.title);
					CommodityDetailPageView.getProgressDialog(this.detailView).dismiss();
			  	}
			} catch (Exception e) {
				CommodityDetailPageView.setLoading(this.detailView,false);
				CommodityDetailPageView.getProgressDialog(this.detailView).dismiss();
				CommodityDetailPageView.getHandler(this.detailView).post(new DetailErrorDialogRunnable(this,e));
			}
		}
	}
}
