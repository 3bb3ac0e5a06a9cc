/*
 * Click handler that forwards each click to the content view's primary action, whatever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.view.ContentShowView;

public final class PrimaryClickListener implements View.OnClickListener {
	private ContentShowView contentView;
	
	public PrimaryClickListener(ContentShowView v) {
		contentView=v;
	}
	
	@Override
	public final void onClick(View v) {
		contentView.primaryAction();
	}
}
