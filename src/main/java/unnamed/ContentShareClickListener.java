/*
 * Click handler that opens the share screen for a content item. It passes the action item and the
 * item's title as intent extras under the keys ActionItem and Title.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2365032.ShareActivity;
import cn.zhui.client2365032.view.ContentShowView;

public final class ContentShareClickListener implements View.OnClickListener {
	private ContentShowView contentView;
	private ActionItem actionItem;
	private ItemDetail item;

	public ContentShareClickListener(ContentShowView v,ActionItem action,ItemDetail detail) {
		this.contentView=v;
		actionItem=action;
		item=detail;
	}
	
	@Override
	public final void onClick(View v) {
		// The host activity is both the intent's context and the activity that launches it.
		Intent intent=new Intent(ContentShowView.getHostActivity(this.contentView),ShareActivity.class);
		intent.putExtra("ActionItem",actionItem);
		intent.putExtra("Title",item.title);
		ContentShowView.getHostActivity(this.contentView).startActivity(intent);
	}
}
