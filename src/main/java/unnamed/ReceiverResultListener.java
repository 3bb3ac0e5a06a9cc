/*
 * Handles the receiver screen's result. For request code 60234 with result 10002 or 10003 it reads
 * the ReceiverInfo extra, fills the cart view's receiver and address lines, hides the no-receiver
 * notice and stores the receiver id. Other codes, or a missing extra, leave the view as it is.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.WeShopOrderCartView;

public final class ReceiverResultListener implements ActivityResultCallback {
    private WeShopOrderCartView view;

    public ReceiverResultListener(WeShopOrderCartView view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The intent must be non-null in this case, since the extra is read from it straight away.
        if (requestCode == 60234 && (resultCode == 10002 || resultCode == 10003)) {
            ReceiverInfo receiverInfo = (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo");
            if (receiverInfo != null) {
                WeShopOrderCartView.getReceiverLine(this.view).setVisibility(View.VISIBLE);
                WeShopOrderCartView.getAddressLine(this.view).setVisibility(View.VISIBLE);
                WeShopOrderCartView.getNoReceiver(this.view).setVisibility(View.GONE);
                String consignee = WeShopOrderCartView.getActivity(this.view).getResources().getString(R.string.consignee);

                // The mobile number is preferred and the phone number is the fallback. When both are empty, the first line keeps
                // its previous text. Neither field may be null.
                if (!receiverInfo.mobileNumber.equals("")) {
                    // For example, name X with mobile 123 gives the consignee label, a space, "X",
                    // two spaces, then "123".
                    WeShopOrderCartView.getReceiverLine(this.view).setText(consignee + " " + receiverInfo.receiverName + "  " + receiverInfo.mobileNumber);
                } else if (!receiverInfo.phoneNumber.equals("")) {
                    WeShopOrderCartView.getReceiverLine(this.view).setText(consignee + " " + receiverInfo.receiverName + "  " + receiverInfo.phoneNumber);
                }

                // The address and id are set even when both numbers are empty.
                WeShopOrderCartView.getAddressLine(this.view).setText(receiverInfo.fullAddress);
                WeShopOrderCartView.setReceiverId(this.view, receiverInfo.id);
            }
        }
    }
}
