/*
 * On click, starts ImageViewDialogActivity from the view's activity with the field's sourceId in
 * the SourceID extra. This is a plain startActivity call, so nothing is returned to the form.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2365032.ImageViewDialogActivity;
import cn.zhui.client2365032.view.ActionView;

public final class ImageViewClickListener implements View.OnClickListener {
	private ActionField item;
	public ImageViewClickListener(ActionView actionView,ActionField item){
		this.actionView = actionView;
		this.item = item;
	}
	private ActionView actionView;
	public final void onClick(View v) {
		Intent i = new Intent(ActionView.getActivity(this.actionView), ImageViewDialogActivity.class);
		i.putExtra("SourceID", this.item.sourceId);
		ActionView.getActivity(this.actionView).startActivity(i);
	}
}
