/*
 * Handles a pick in the person detail error list: an index below the action count runs that action
 * through the dispatcher, and the index right after retries the page load on a new thread unless
 * noRetry is set.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2365032.view.PersonDetailPageView;

public final class PersonDetailErrorChoiceListener
implements DialogInterface.OnClickListener {
    private PersonDetailPageView view;
    private LoadResult result;
    private Context context;
    private CharSequence[] labels;

    public PersonDetailErrorChoiceListener(PersonDetailPageView view, LoadResult loadResult, Context context, CharSequence[] labels) {
        this.view = view;
        this.result = loadResult;
        this.context = context;
        this.labels = labels;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int index) {
        if (index < this.result.actions.size()) {
            ActionDispatcher.runAction(this.context, this.result.actions.get(index), null);
        } else if (index == this.result.actions.size() && !this.result.noRetry) {
            // With 3 actions, index 3 retries and index 4 or more is ignored.
            new Thread(PersonDetailPageView.getLoadRunnable(this.view)).start();
        }
    }
}
