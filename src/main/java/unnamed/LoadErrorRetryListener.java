/*
 * Retry button handler for the list load error dialog, which reruns the list's shared load task on
 * a new background thread without further checks.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2365032.view.CListFullView;

final class LoadErrorRetryListener implements DialogInterface.OnClickListener {

    private LoadErrorDialogTask task;
    
    LoadErrorRetryListener(LoadErrorDialogTask task) {
            this.task = task;
    }

    public final void onClick(DialogInterface dialog, int which) {
            new Thread(CListFullView.getLoadTask(this.task.task.listView)).start();
    }
}
