/*
 * Retry button handler for the gallery error dialog. It shows the gallery's progress dialog, then
 * reruns the gallery's load task on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2365032.view.CListGalleryView;

final class RetryClickListener implements DialogInterface.OnClickListener {

    private ErrorDialogTask task;
    
    RetryClickListener(ErrorDialogTask task) {        
        this.task = task;
    }

    public final void onClick(DialogInterface dialog, int which) {
        CListGalleryView.getProgressDialog(this.task.owner.gallery).show();
        (new Thread(CListGalleryView.getLoadTask(this.task.owner.gallery))).start();
    }
}
