/*
 * Exit button handler for the list load error dialog, which finishes the activity hosting the full
 * list view whatever button index arrives.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2365032.view.CListFullView;

final class LoadErrorFinishListener implements DialogInterface.OnClickListener {

    private LoadErrorDialogTask task;
    
    LoadErrorFinishListener(LoadErrorDialogTask task) {
            this.task = task;
    }

    public final void onClick(DialogInterface dialog, int which) {
            CListFullView.getActivity(this.task.task.listView).finish();
    }
}
