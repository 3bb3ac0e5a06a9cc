/*
 * Dialog button listener that only dismisses the dialog it was clicked in; the cart view argument
 * is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2365032.view.WeShopOrderCartView;

public final class CartDismissDialogListener implements DialogInterface.OnClickListener {
    public CartDismissDialogListener(WeShopOrderCartView view) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
