/*
 * Opens ImageViewDialogActivity for a field's image, passing the field's sourceId under the
 * SourceID extra. It uses startActivity, so no result comes back to the form.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2365032.ImageViewDialogActivity;
import cn.zhui.client2365032.view.ActionView;

public final class DetailImageClickListener implements View.OnClickListener {

		private ActionField item;
		public DetailImageClickListener(ActionView actionView,ActionField item){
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
