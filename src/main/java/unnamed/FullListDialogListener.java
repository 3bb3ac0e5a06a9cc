/*
 * Maps a choice in the list's option dialog to an action. Indices below the action count run that
 * action, and the next index reloads the list on a new thread unless retry is disabled.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2365032.view.CListFullView;

public final class FullListDialogListener implements DialogInterface.OnClickListener {

    private CharSequence[] items;
    private LoadResult result;
    private CListFullView listView;
    
    public FullListDialogListener(CListFullView listView, LoadResult result, CharSequence[] items) {
        this.listView = listView;
        this.result = result;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // For example, with 3 actions, choices 0 to 2 run an action, 3 reloads, and any higher
        // index does nothing.
        if (which < this.result.actions.size()) {
            ActionDispatcher.runAction(CListFullView.getActivity(this.listView), (ActionItem) this.result.actions.get(which), null);
        } else if (which == this.result.actions.size() && !this.result.noRetry) {
            new Thread(CListFullView.getLoadTask(this.listView)).start();
        }
    }
}
