/*
 * Closes the person detail screen when the error alert's cancel button is pressed, by finishing
 * the activity obtained from the loader's page view.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2365032.view.PersonDetailPageView;

final class PersonDetailErrorCancelListener implements DialogInterface.OnClickListener {
    private PersonDetailErrorDialog owner;

    PersonDetailErrorCancelListener(PersonDetailErrorDialog personDetailErrorDialog) {
        this.owner = personDetailErrorDialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PersonDetailPageView.getActivity(this.owner.loader.view).finish();
    }
}
