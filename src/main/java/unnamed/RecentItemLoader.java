/*
 * Runs on the worker thread that RecentClickListener starts. It records the visit through
 * PageLoader and hands the outcome to the page's UI handler. On success it posts
 * RecentItemUpdater; otherwise it posts a message.
 */
package unnamed;

import cn.zhui.client2365032.view.WeShopDetailPageView;

/** Sends the visit to the server off the UI thread; the visitor's entry joins the recent grid. */
final class RecentItemLoader implements Runnable {
	final RecentClickListener listener;

	RecentItemLoader(RecentClickListener listener) {
		this.listener = listener;
	}

	public void run() {
		WeShopDetailPageView view = listener.detailView;
		String message;
		try {
			RecentItemResult result = PageLoader.addRecentItem(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getProductId(view));
			if (result.status.success) {
				WeShopDetailPageView.getUiHandler(view).post(new RecentItemUpdater(this, result));
				return;
			}
			message = result.status.message;
		} catch (Exception e) {
			// An exception's message may be null; String.valueOf turns it into the text "null"
			// instead of failing.
			message = String.valueOf(e.getMessage());
		}
		// Copied into a final local because message is assigned twice and so cannot be captured by
		// the lambda.
		String text = message;
		WeShopDetailPageView.getUiHandler(view).post(() -> WeShopDetailPageView.showMessage(view, WeShopDetailPageView.getActivity(view), text));
	}
}
