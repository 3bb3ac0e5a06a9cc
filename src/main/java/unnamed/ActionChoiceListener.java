/*
 * Handles a choice in a dialog list built from a LoadResult. The first entries run the result's
 * actions, the next one retries the load on a new thread when retry is allowed, and the last entry
 * closes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2365032.view.ActionView;

public final class ActionChoiceListener implements DialogInterface.OnClickListener {
	private ActionView actionView;
    private LoadResult result;
    private CharSequence[] sequences;
    public ActionChoiceListener(ActionView actionView,LoadResult result,CharSequence[] sequences){
			this.actionView = actionView;
			this.result = result;
			this.sequences = sequences;
	}

    public final void onClick(DialogInterface dialog, int which) {
		// With 2 actions, retry allowed and 4 entries, 0 and 1 run an action, 2 retries and 3
		// finishes. With noRetry and 3 entries, 2 falls through to the last branch and finishes.
		if (which < this.result.actions.size()) {
				ActionDispatcher.runAction(ActionView.getActivity(this.actionView), this.result.actions.get(which),null);
		} else if (which == this.result.actions.size() && !this.result.noRetry) {
				ActionView.getProgressDialog(this.actionView).show();
				new Thread(ActionView.getFetchRunnable(this.actionView)).start();
		} else if (which == this.sequences.length - 1) {
			    ActionView.getActivity(this.actionView).finish();
		}
	}
}
