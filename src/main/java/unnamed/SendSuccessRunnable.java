/*
 * Updates the detail page after a comment is accepted; SendMessageTask posts it to the UI handler.
 * It empties the input, hides the soft keyboard and clears the input's focus. It then puts the
 * returned comment at the front of the shown comments and switches to tab 0.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.WeShopDetailPageView;

import java.util.ArrayList;

final class SendSuccessRunnable implements Runnable {
	private CommentResponse response;
	private SendMessageTask task;

	SendSuccessRunnable(SendMessageTask task, CommentResponse response) {
		this.task = task;
		this.response = response;
	}

	public final void run() {
		WeShopDetailPageView.getCommentInput(this.task.listener.detailView).setText("");
		// The keyboard is hidden through the input's window token, which is read before
		// clearFocus.
		WeShopDetailPageView
				.getInputMethodManager(this.task.listener.detailView)
				.hideSoftInputFromWindow(
						WeShopDetailPageView
								.getCommentInput(this.task.listener.detailView)
								.getWindowToken(), 0);
		WeShopDetailPageView.getCommentInput(this.task.listener.detailView).setBackgroundResource(
				R.drawable.comment_input_bg);
		WeShopDetailPageView.getCommentInput(this.task.listener.detailView).clearFocus();
		if ((WeShopDetailPageView.getDetail(this.task.listener.detailView).comments.items != null)
				&& (WeShopDetailPageView.getDetail(this.task.listener.detailView).comments.items
						.size() > 0)) {
			// only the three newest comments are shown
			if ((WeShopDetailPageView.getDetail(this.task.listener.detailView).comments.items
					.size() > 0)
					&& (WeShopDetailPageView.getDetail(this.task.listener.detailView).comments.items
							.size() <= 2)) {
				// With one or two comments, the new one is added in front, giving two or three.
				WeShopDetailPageView.getDetail(this.task.listener.detailView).comments.items
						.add(0, this.response.comment);
				WeShopDetailPageView.getCommentAdapter(this.task.listener.detailView)
						.notifyDataSetChanged();
			} else {
				// With three comments, index 2 is removed before the insert, so three remain and
				// the new one comes first.
				WeShopDetailPageView.getDetail(this.task.listener.detailView).comments.items
						.remove(2);
				WeShopDetailPageView.getDetail(this.task.listener.detailView).comments.items
						.add(0, this.response.comment);
				WeShopDetailPageView.getCommentAdapter(this.task.listener.detailView)
						.notifyDataSetChanged();
			}
		} else {
			// When the list was null or empty, a new one-item list is built, the list view is made
			// visible and a new CommentAdapter is attached to it.
			WeShopDetailPageView.getDetail(this.task.listener.detailView).comments.items = new ArrayList();
			WeShopDetailPageView.getCommentListView(this.task.listener.detailView).setVisibility(View.VISIBLE);
			WeShopDetailPageView.getDetail(this.task.listener.detailView).comments.items
					.add(this.response.comment);
			WeShopDetailPageView.setCommentAdapter(this.task.listener.detailView, new CommentAdapter(
					this.task.listener.detailView,
					WeShopDetailPageView.getDetail(this.task.listener.detailView).comments.items));
			WeShopDetailPageView.getCommentListView(this.task.listener.detailView).setAdapter(
					WeShopDetailPageView.getCommentAdapter(this.task.listener.detailView));
		}
		// Tab 0 is selected last, after the list already holds the new comment.
		this.task.listener.detailView.setTab(0);
	}
}
