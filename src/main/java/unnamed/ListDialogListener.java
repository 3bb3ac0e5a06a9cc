/*
 * Handles a choice in a dialog whose first entries are the result's actions. Picking one of those
 * runs that action. The entry right after them starts the page loader again on a new thread,
 * unless the result sets noRetry.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2365032.view.CListView;

public final class ListDialogListener implements DialogInterface.OnClickListener {

	public ListDialogListener(CListView view, LoadResult result, Context context, CharSequence[] items) {
		this.view = view;
		this.result = result;
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which < this.result.actions.size())
			ActionDispatcher.runAction(context, (ActionItem) result.actions.get(which), null);
		else if (which == result.actions.size() && !result.noRetry) {
			new Thread(CListView.getLoader(view)).start();
		}
	}

	private CListView view;
	private LoadResult result;
	private Context context;
	private CharSequence[] items;
}
