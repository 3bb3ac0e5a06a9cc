/*
 * Runs on the view's handler and passes a failed page load's LoadResult, with the activity, to the
 * page view's showLoadError.
 */
package unnamed;

import cn.zhui.client2365032.view.WeiboDetailPageView;

final class DetailDisplayTask implements Runnable{
	
	private WeiboDetailLoader loader;
	private LoadResult result;
	
	DetailDisplayTask(WeiboDetailLoader loader, LoadResult result) {
		super();
		this.loader = loader;
		this.result = result;
	}
	
	@Override
	public final void run() {
		
		loader.pageView.showLoadError(WeiboDetailPageView.getActivity(loader.pageView), result);
	}
	
}
