/*
 * Retry button of the error dialog. It starts the Runnable returned by getLoader on a new thread
 * and shows the page view's progress dialog. WeiboDetailLoader dismisses that dialog after a
 * successful load or an exception.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2365032.view.WeiboDetailPageView;

final class ErrorRetryListener implements android.content.DialogInterface.OnClickListener {
	
	private WeiboErrorDialogTask parent;
	
	ErrorRetryListener(WeiboErrorDialogTask parent) {
		super();
		this.parent = parent;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new Thread(WeiboDetailPageView.getLoader(parent.loader.pageView)).start();
		WeiboDetailPageView.getProgressDialog(parent.loader.pageView).show();
	}
	
}
