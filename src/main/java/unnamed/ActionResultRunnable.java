/*
 * Runs on the view's handler after a load reports failure. It passes the failed status to the view
 * for display, then marks the view loaded.
 */
package unnamed;

import cn.zhui.client2365032.view.ActionView;

final class ActionResultRunnable implements Runnable {
	private ActionFetchRunnable parent;
	private LoadResult result;
	
	ActionResultRunnable(ActionFetchRunnable parent,LoadResult result){
		this.parent = parent;
		this.result = result;
	}
	
	public final void run(){
		this.parent.actionView.showLoadResult(result);
		ActionView.setLoaded(this.parent.actionView,true);
	}
}
