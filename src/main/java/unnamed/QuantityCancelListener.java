/*
 * Cancel button of the quantity dialog. It dismisses the dialog without applying the pending
 * count, so the buy count and total stay as they were.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.view.WeShopOrderSubmitView;

final class QuantityCancelListener implements android.view.View.OnClickListener{

	private QuantityDialogClickListener owner;
	
	QuantityCancelListener(QuantityDialogClickListener owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		WeShopOrderSubmitView.getQuantityDialog(this.owner.view).dismiss();
	}

}
