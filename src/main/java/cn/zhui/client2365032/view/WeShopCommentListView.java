package cn.zhui.client2365032.view;

import android.content.Context;
import android.widget.TextView;

import cn.zhui.client2365032.BaseActivity;
import unnamed.ActionItem;
import unnamed.CommentResult;

/** The comments of an item, shown in BaseActivity. */
public class WeShopCommentListView extends TextView {
	public WeShopCommentListView(Context context) {
		super(context);
	}

	public void a(BaseActivity activity, ActionItem item, CommentResult result) {
		activity.setPageTitle(result.title, null);
		setText(result.title);
	}
}
