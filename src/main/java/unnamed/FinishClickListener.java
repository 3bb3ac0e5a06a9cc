/*
 * Handles the exit button of the gallery error dialog by finishing the activity that hosts the
 * gallery, whatever button index is passed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2365032.view.CListGalleryView;

final class FinishClickListener implements DialogInterface.OnClickListener {
    private ErrorDialogTask task;

    FinishClickListener(ErrorDialogTask task) {
            this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
            CListGalleryView.getActivity(this.task.owner.gallery).finish();
    }
}
