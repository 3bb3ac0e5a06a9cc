/*
 * Retry button of the person detail error alert: it starts the page's load runnable on a new
 * thread, then shows the page's progress dialog again while it runs.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2365032.view.PersonDetailPageView;

final class PersonDetailErrorRetryListener
implements DialogInterface.OnClickListener {
    private PersonDetailErrorDialog owner;

    PersonDetailErrorRetryListener(PersonDetailErrorDialog personDetailErrorDialog) {
        this.owner = personDetailErrorDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        new Thread(PersonDetailPageView.getLoadRunnable(this.owner.loader.view)).start();
        PersonDetailPageView.getProgressDialog(this.owner.loader.view).show();
    }
}
