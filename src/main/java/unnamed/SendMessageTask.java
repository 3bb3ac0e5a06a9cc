/*
 * Posts a comment from the detail page's input on a worker thread, started by SendClickListener
 * once the progress dialog shows. It clears the reply target when needed and calls
 * PageLoader.postComment. The response goes to the UI handler as SendSuccessRunnable or
 * SendFailureRunnable, and the progress dialog is dismissed on every path.
 */
package unnamed;

import cn.zhui.client2365032.view.WeShopDetailPageView;

final class SendMessageTask implements Runnable {
	final SendClickListener listener;

	SendMessageTask(SendClickListener paramSendClickListener) {
		listener = paramSendClickListener;
	}

	public final void run() {
		try {
			// the reply target is dropped once its prefix is no longer in the input
			if ((WeShopDetailPageView.getReplyPrefix(this.listener.detailView) == null)
					|| (WeShopDetailPageView
							.getCommentInput(this.listener.detailView)
							.getText()
							.toString()
							.indexOf(
									WeShopDetailPageView
											.getReplyPrefix(this.listener.detailView)) == -1)) {
				// Both ids are reset to 0 together. If the input still holds the prefix, the ids
				// set earlier are kept and the comment goes out as a reply.
				WeShopDetailPageView.setReplyCommentId(this.listener.detailView, 0L);
				WeShopDetailPageView.setReplyUserId(this.listener.detailView, 0L);
			}
			// The arguments are the activity, product id, input text, reply comment id, reply user
			// id, shop id and an empty final string.
			CommentResponse localResponse = PageLoader
					.postComment(WeShopDetailPageView.getActivity(this.listener.detailView),
							WeShopDetailPageView
									.getProductId(this.listener.detailView), WeShopDetailPageView
									.getCommentInput(this.listener.detailView).getText()
									.toString(),
							WeShopDetailPageView.getReplyCommentId(this.listener.detailView),
							WeShopDetailPageView
									.getReplyUserId(this.listener.detailView),
							WeShopDetailPageView
									.getDetail(this.listener.detailView).shop.id, "");
			if (localResponse.status.success)
				WeShopDetailPageView
						.getUiHandler(this.listener.detailView)
						.post(new SendSuccessRunnable(this, localResponse));
			else
				WeShopDetailPageView
						.getUiHandler(this.listener.detailView)
						.post(new SendFailureRunnable(this, localResponse));
			// The dialog is dismissed after posting, whether the response succeeded or failed. The
			// catch dismisses it as well, so an exception does not leave it showing.
			WeShopDetailPageView.getProgressDialog(this.listener.detailView).dismiss();
		} catch (Exception localException) {
			localException.printStackTrace();
			WeShopDetailPageView.getProgressDialog(this.listener.detailView).dismiss();
		}
	}
}
