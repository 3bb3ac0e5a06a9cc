/*
 * Opens the region picker: a click shows the view's progress dialog, then starts CityListLoadTask
 * on a new thread, and that task dismisses the dialog.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.view.WeShopReceiverAddressAddView;

public final class AddressAddClickListener implements View.OnClickListener {
	
	final WeShopReceiverAddressAddView view;
	
	public AddressAddClickListener(WeShopReceiverAddressAddView view) {
		super();
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
		this.view.progressDialog.show();
		new Thread(new CityListLoadTask(this)).start();
	}
	
}
