/*
 * Shows a full list load failure in an error dialog with the exception's message. Retry reruns the
 * list's load task through LoadErrorRetryListener, and exit finishes the activity through
 * LoadErrorFinishListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.CListFullView;

final class LoadErrorDialogTask implements Runnable {

    final LoadTask task;
    private Exception error;
    
    LoadErrorDialogTask(LoadTask task, Exception error) {
            this.task = task;
            this.error = error;
    }

    public final void run() {
            try {
                    // Failures while building or showing the dialog are swallowed.
                    new AlertDialog.Builder(
                                    CListFullView.getActivity(this.task.listView)).setIcon(R.drawable.dialog_error).setTitle(R.string.error).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new LoadErrorRetryListener(this))
                                    .setNegativeButton(R.string.exit, new LoadErrorFinishListener(this))
                                    .show();
            } catch (Exception e) {
            }
    }
}
