/*
 * Opens the quantity dialog for the order view. The first click builds the dialog once, stores it
 * on the view, and wires the range control and the confirm and cancel buttons. Later clicks reuse
 * the stored dialog. Each click resets the pending count to the buy count, so a change that was
 * cancelled is dropped.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.component.MyRange;
import cn.zhui.client2365032.view.WeShopOrderSubmitView;

public final class QuantityDialogClickListener implements View.OnClickListener {
	
	final WeShopOrderSubmitView view;
	
	public QuantityDialogClickListener(WeShopOrderSubmitView view) {
		super();
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
		// QuantityChangeListener updates this pending count, and QuantityConfirmListener applies
		// it to the buy item.
		WeShopOrderSubmitView.setSelectedCount(this.view, WeShopOrderSubmitView.getBuyItem(this.view).buyCount);
		if (WeShopOrderSubmitView.getQuantityDialog(this.view) == null) {
			WeShopOrderSubmitView.setQuantityDialog(this.view, new Dialog(WeShopOrderSubmitView.getActivity(this.view)));
			WeShopOrderSubmitView.getQuantityDialog(this.view).setCanceledOnTouchOutside(true);
			WeShopOrderSubmitView.getQuantityDialog(this.view).setContentView(
					R.layout.weshop_order_submit_dialog_quantity);
			WeShopOrderSubmitView.getQuantityDialog(this.view).show();
			((TextView) WeShopOrderSubmitView.getQuantityDialog(this.view).findViewById(R.id.weshop_order_submit_qt_stock_count)).setText(""
					+ WeShopOrderSubmitView.getBuyItem(this.view).stock);
			MyRange range = new MyRange(WeShopOrderSubmitView.getActivity(this.view));
			range = (MyRange) WeShopOrderSubmitView.getQuantityDialog(this.view).findViewById(R.id.weshop_order_submit_qt_range);
			range.setCount(WeShopOrderSubmitView.getBuyItem(this.view).buyCount);
			// The range's maximum is the item's stock, the same value shown in the stock label.
			range.setMax(WeShopOrderSubmitView.getBuyItem(this.view).stock);
			// Each listener gets this object as its owner, which is how it reaches the view's
			// pending count and dialog.
			range.setOnChange(new QuantityChangeListener(this));
			WeShopOrderSubmitView.getQuantityDialog(this.view).findViewById(R.id.weshop_ord_submit_qty_action_ok).setOnClickListener(new QuantityConfirmListener(this));
			WeShopOrderSubmitView.getQuantityDialog(this.view).findViewById(R.id.weshop_ord_submit_qty_action_cancel).setOnClickListener(new QuantityCancelListener(this));
		}else {
			// The range shows the buy count again, as the pending count does.
			((MyRange) WeShopOrderSubmitView.getQuantityDialog(view).findViewById(R.id.weshop_order_submit_qt_range)).setCount(WeShopOrderSubmitView.getBuyItem(view).buyCount);
			WeShopOrderSubmitView.getQuantityDialog(view).show();
		}
	}
}
