package unnamed;

import cn.zhui.client2365032.view.WeShopEvaluationView;

/**
 * Posted only from the upload's catch block. It sets progress back to 0 and failed to 1 on the handler's
 * thread.
 */
final class ResetUploadStatusRunnable implements Runnable {
    private UploadPicTask task;

    ResetUploadStatusRunnable(UploadPicTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.getEvaluationAdapter(this.task.view).getPicture(this.task.position).progress = 0;
        WeShopEvaluationView.getEvaluationAdapter(this.task.view).getPicture(this.task.position).failed = 1;
        WeShopEvaluationView.getEvaluationAdapter(this.task.view).notifyDataSetChanged();
    }
}
