/*
 * Clears the chosen photo. The view's photo URI becomes null, the item layout's icon is blanked
 * with a null bitmap, and its label is hidden with GONE.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.view.ActionView;

public final class ClearPhotoClickListener implements View.OnClickListener {
	private ActionView actionView;
	public ClearPhotoClickListener(ActionView actionView){
		this.actionView = actionView;
	}
	
	public final void onClick(View v){
		ActionView.setPhotoUri(this.actionView,null);
		ActionView.getItemLayout(this.actionView).icon.setImageBitmap(null);
		ActionView.getItemLayout(this.actionView).label.setVisibility(View.GONE);
	}
}
