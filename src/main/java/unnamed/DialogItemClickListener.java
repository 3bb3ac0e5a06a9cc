/*
 * Handles a choice in a dialog whose entries are the load result's actions, optionally followed by
 * a retry entry.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2365032.view.CListGridView;

public final class DialogItemClickListener implements
		DialogInterface.OnClickListener {
	private CListGridView listView;
	private LoadResult result;
	private Context context;
	private CharSequence[] options;

	public DialogItemClickListener(CListGridView paramCListGridView,
			LoadResult paramLoadResult, Context paramContext,
			CharSequence[] paramArrayOfCharSequence) {
		this.listView = paramCListGridView;
		this.result = paramLoadResult;
		this.context = paramContext;
		this.options = paramArrayOfCharSequence;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		// the entry after the actions retries the fetch
		if (paramInt < this.result.actions.size()) {
			// Position p below the action count runs action p with the stored context. With three
			// actions, positions 0 to 2 run actions, position 3 restarts the fetch on a new thread
			// unless noRetry is set, and higher positions do nothing.
			ActionItem localActionItem = this.result.actions
					.get(paramInt);
			ActionDispatcher.runAction(this.context, localActionItem, null);
		} else if ((paramInt == this.result.actions.size())
				&& (!this.result.noRetry)){
			new Thread(CListGridView
					.getFetchRunnable(this.listView)).start();
		}
	}
}
