/*
 * Lists comments above a More footer. setup shows the first result, and each More press fetches
 * the next page of 20 on a background thread, then appends it through show on the UI thread. The
 * page and pageCount from the latest result decide the next request and whether the footer stays
 * visible.
 */
package cn.zhui.client2365032.view;

import android.content.Context;
import android.os.Handler;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.R;
import unnamed.*;

/** The comments of an item, in their own screen or inline; More loads the next page. */
public class WeShopCommentListView extends ListView {
	private final ArrayList<CommentItem> comments = new ArrayList<CommentItem>();
	private final Handler handler = new Handler();
	private CommentAdapter adapter;
	private Button more;
	private int page, pageCount;

	public WeShopCommentListView(Context context) {
		super(context);
	}

	public void setup(final BaseActivity activity, final ActionItem item, CommentResult result) {
		if (!result.title.equals(""))
			activity.setPageTitle(result.title, null);
		more = new Button(activity);
		more.setText(R.string.more);
		more.setOnClickListener(v -> {
			// Disabled while a request runs so a second tap cannot ask for the same page twice; it
			// is enabled again after either outcome.
			more.setEnabled(false);
			new Thread(() -> {
				CommentResult next = null;
				String error = null;
				try {
					next = PageLoader.loadComments(activity, item.actionParam, page + 1, 20);
				} catch (Exception e) {
					error = String.valueOf(e.getMessage());
				}
				final CommentResult r = next;
				// A thrown exception supplies its message; a returned result supplies the server's
				// status message.
				final String message = r == null ? error : r.status.message;
				handler.post(() -> {
					if (r == null || !r.status.success)
						activity.showMessage(message);
					else
						show(r);
					more.setEnabled(true);
				});
			}).start();
		});
		addFooterView(more);
		adapter = new CommentAdapter(this, comments);
		setAdapter(adapter);
		show(result);
	}

	private void show(CommentResult result) {
		page = result.page;
		pageCount = result.pageCount;
		comments.addAll(result.comments);
		adapter.notifyDataSetChanged();
		// The footer is hidden on the last page: page 2 of 5 keeps it, 5 of 5 hides it.
		more.setVisibility(page < pageCount ? VISIBLE : GONE);
	}
}
