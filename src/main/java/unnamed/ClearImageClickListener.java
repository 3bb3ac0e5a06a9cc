/*
 * Clears the chosen image. The view's image URI becomes null, the placeholder is shown, and the
 * preview is set to GONE so it takes no space.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.view.ActionView;

public final class ClearImageClickListener implements View.OnClickListener {
	private ActionView actionView;
	public ClearImageClickListener(ActionView actionView){
		this.actionView = actionView;
	}
	public final void onClick(View v){
		ActionView.setImageUri(this.actionView,null);
		ActionView.getImagePlaceholder(this.actionView).setVisibility(View.VISIBLE);
		ActionView.getImagePreview(this.actionView).setVisibility(View.GONE);
	}
}
