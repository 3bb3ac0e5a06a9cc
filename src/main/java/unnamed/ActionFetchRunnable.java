/*
 * Loads the view's action page and stores the result in the view. It then renders the result, or
 * hands a failed status or a thrown exception to runnables posted on the view's handler. The retry
 * paths start it with new Thread.
 */
package unnamed;

import cn.zhui.client2365032.view.ActionView;

public final class ActionFetchRunnable implements Runnable {
	final ActionView actionView;
	public ActionFetchRunnable(ActionView actionView){
		this.actionView = actionView;
	}
	
	public final void run() {
			try{
				ActionView.setLoadResult(this.actionView,PageLoader.loadPage(ActionView.getActivity(this.actionView),ActionView.getActionItem(this.actionView).zid,ActionView.getActionItem(this.actionView).actionId,ActionView.getActionItem(this.actionView).sourceId,ActionView.getActionItem(this.actionView).actionParam,ActionView.getActionItem(this.actionView),false));
				// The progress dialog is dismissed on both outcomes, here and in the catch, before
				// any result or error is shown.
				ActionView.getProgressDialog(this.actionView).dismiss();
				// Success is checked on the view's action data after the load result is stored. A
				// failed status goes to ActionResultRunnable on the handler, while success renders
				// here and marks the view loaded.
				if(!ActionView.getActionData(this.actionView).status.success){
					LoadResult result = ActionView.getActionData(this.actionView).status;
					this.actionView.handler.post(new ActionResultRunnable(this,result));
				}else{
					ActionView.showResult(this.actionView);
					ActionView.setLoaded(this.actionView,true);
				}
			}catch(Exception e){
			        ActionView.getProgressDialog(this.actionView).dismiss();
				    this.actionView.handler.post(new ActionErrorDialogRunnable(this,e));
				}
	}
}
