/*
 * Confirm button of the quantity dialog. It closes the dialog, then applies the pending selected
 * count to the total price, the buy item's count and the count text.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.view.WeShopOrderSubmitView;

final class QuantityConfirmListener implements android.view.View.OnClickListener{
	
	private QuantityDialogClickListener owner;
	
	QuantityConfirmListener(QuantityDialogClickListener owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		WeShopOrderSubmitView.getQuantityDialog(this.owner.view).dismiss();
		
		// total = unit price * count - discount + freight
		WeShopOrderSubmitView.setTotalPrice(this.owner.view, WeShopOrderSubmitView.getSelectedCount(this.owner.view)*Double.parseDouble(WeShopOrderSubmitView.getBuyItem(this.owner.view).sku.price) - WeShopOrderSubmitView.getDiscount(this.owner.view) + WeShopOrderSubmitView.getFreight(this.owner.view));
		// The total is shown with two decimals after the view's price prefix. For example, count 3
		// at price "9.90", discount 2 and freight 5 gives 3*9.9-2+5 = 32.70.
		WeShopOrderSubmitView.getTotalPriceText(this.owner.view).setText(WeShopOrderSubmitView.getPricePrefix(this.owner.view)
				+ String.format("%.2f", WeShopOrderSubmitView.getTotalPrice(this.owner.view)));
		
		// The buy count changes only here, so the next submit and the next opening of the dialog
		// use the confirmed count.
		WeShopOrderSubmitView.getBuyItem(this.owner.view).buyCount = WeShopOrderSubmitView.getSelectedCount(this.owner.view);
		WeShopOrderSubmitView.getCountText(this.owner.view).setText(""+WeShopOrderSubmitView.getSelectedCount(this.owner.view));
	}
}
