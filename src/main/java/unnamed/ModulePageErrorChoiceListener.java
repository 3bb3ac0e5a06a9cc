/*
 * Handles a pick in a module page's error dialog: indexes below the action count run that action,
 * and the next index retries the load on a new thread unless the result forbids retry.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2365032.view.ModulePageView;

public final class ModulePageErrorChoiceListener implements DialogInterface.OnClickListener {
    private ModulePageView view;
    private LoadResult result;
    private Context context;
    private CharSequence[] labels;

    public ModulePageErrorChoiceListener(ModulePageView view, LoadResult loadResult, Context context, CharSequence[] labels) {
        this.view = view;
        this.result = loadResult;
        this.context = context;
        this.labels = labels;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which < this.result.actions.size()) {
            ActionDispatcher.runAction(this.context, this.result.actions.get(which), null);
        } else if (which == this.result.actions.size() && !this.result.noRetry) {
            new Thread(ModulePageView.getLoadRunnable(this.view)).start();
        }
    }
}
