/*
 * Takes each count change from the range control and stores it as the pending selected count. It
 * stores the count even above the item's stock; it then only shows a short toast. The confirm
 * button is what applies the count.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2365032.view.WeShopOrderSubmitView;

final class QuantityChangeListener implements OnCountChangeListener {
	
	private QuantityDialogClickListener owner;
	
	QuantityChangeListener(QuantityDialogClickListener owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public final void onCountChange(int count) {
		WeShopOrderSubmitView.setSelectedCount(this.owner.view, count);
		if (count > WeShopOrderSubmitView.getBuyItem(
				this.owner.view).stock)
			Toast.makeText(WeShopOrderSubmitView.getActivity(this.owner.view),
					"库存不足", Toast.LENGTH_SHORT).show();
	}
}
