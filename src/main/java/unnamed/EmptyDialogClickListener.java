/*
 * A dialog button listener with an empty body, so a click gets only the dialog's own handling.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2365032.view.WeShopLoginView;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
	public EmptyDialogClickListener(
			WeShopLoginView paramWeShopLoginView) {
	}

	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
	}
}
