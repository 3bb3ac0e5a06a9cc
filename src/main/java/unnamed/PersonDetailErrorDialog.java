/*
 * Shows an error alert on the page's activity with the exception's message, a retry button and a
 * cancel button, both given this object so they reach the loader's view. Any exception from
 * building or showing the alert is printed and swallowed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.PersonDetailPageView;

final class PersonDetailErrorDialog implements Runnable {
    final PersonDetailLoader loader;
    private Exception error;

    PersonDetailErrorDialog(PersonDetailLoader loader, Exception error) {
        this.loader = loader;
        this.error = error;
    }

    @Override
    public final void run() {
        try {
            new AlertDialog.Builder(PersonDetailPageView.getActivity(this.loader.view)).setIcon(R.drawable.icon).setTitle(R.string.error).setMessage(error.getMessage()).setPositiveButton(R.string.retry, new PersonDetailErrorRetryListener(this)).setNegativeButton(R.string.cancel, new PersonDetailErrorCancelListener(this)).show();
            return;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }
}
