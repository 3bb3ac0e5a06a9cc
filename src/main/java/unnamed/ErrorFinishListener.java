/*
 * Quit button of the error dialog that WeiboErrorDialogTask builds. A click finishes the page
 * view's activity, which it reaches through the task's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2365032.view.WeiboDetailPageView;

final class ErrorFinishListener implements DialogInterface.OnClickListener{
	
	private WeiboErrorDialogTask parent;
	
	ErrorFinishListener(WeiboErrorDialogTask p) {
		super();
		this.parent = p;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	
		WeiboDetailPageView.getActivity(parent.loader.pageView).finish();
	}
	
}
