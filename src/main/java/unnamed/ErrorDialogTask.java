/*
 * Shows a gallery load error in a dialog that carries the exception's message. The retry button
 * hands off to RetryClickListener and the exit button finishes the activity through
 * FinishClickListener. Because it builds a dialog, it must run on the UI thread.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.CListGalleryView;

final class ErrorDialogTask implements Runnable {
    final GalleryLoadRunnable owner;
    private Exception error;

    ErrorDialogTask(GalleryLoadRunnable owner, Exception error) {
            this.owner = owner;
            this.error = error;
    }

    public final void run() {
            try {
                    // Any exception while building or showing the dialog is swallowed, and the
                    // error then goes unshown.
                    new AlertDialog.Builder(CListGalleryView.getActivity(this.owner.gallery))
                                    .setIcon(R.drawable.dialog_error)
                                    .setTitle(R.string.error)
                                    .setMessage(this.error.getMessage())
                                    .setPositiveButton(
                                                    R.string.retry,
                                                    new RetryClickListener(this))
                                    .setNegativeButton(R.string.exit,
                                                    new FinishClickListener(this)).show();
            } catch (Exception e) {
            }
    }
}
