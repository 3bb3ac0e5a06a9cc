/*
 * Shows the server's status message for a rejected comment on the detail page. SendMessageTask
 * posts it to the UI handler.
 */
package unnamed;

import cn.zhui.client2365032.view.WeShopDetailPageView;

final class SendFailureRunnable implements Runnable {
	private CommentResponse response;
	private SendMessageTask task;

	SendFailureRunnable(SendMessageTask task, CommentResponse response) {
		this.task = task;
		this.response = response;
	}

	public final void run() {
		WeShopDetailPageView.showMessage(this.task.listener.detailView,
				WeShopDetailPageView.getActivity(this.task.listener.detailView),
				this.response.status.message);
	}
}
