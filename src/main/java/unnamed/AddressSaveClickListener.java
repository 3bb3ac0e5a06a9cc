/*
 * Checks the add-address form and saves it. Each check copies one field into the view's shared
 * ReceiverInfo. The first check that fails shows its toast and returns, so later fields are not
 * read. Only when every check passes does it show the progress dialog and start AddressSaveTask on
 * a background thread.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.WeShopReceiverAddressAddView;

public final class AddressSaveClickListener implements View.OnClickListener {
	final WeShopReceiverAddressAddView view;
	
	public AddressSaveClickListener(WeShopReceiverAddressAddView view) {
		super();
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
		// A region id of 0 means that level has not been picked yet. CityResultCallback writes
		// these ids from the picker's result.
		if ((WeShopReceiverAddressAddView.getReceiverInfo(this.view).province == 0)
				|| (WeShopReceiverAddressAddView.getReceiverInfo(this.view).city == 0)
				|| (WeShopReceiverAddressAddView.getReceiverInfo(this.view).district == 0)) {
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view),
					R.string.str_error_null_region, Toast.LENGTH_SHORT)
					.show();
			return;
		}
		if (WeShopReceiverAddressAddView.getAddressEdit(this.view).getText().length() == 0) {
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view),
					R.string.str_error_null_address, Toast.LENGTH_SHORT)
					.show();
			return;
		}
		// Fields are written into ReceiverInfo in the order they are checked. An early return can
		// therefore leave earlier fields updated and later ones unchanged.
		WeShopReceiverAddressAddView.getReceiverInfo(this.view).address = WeShopReceiverAddressAddView.getAddressEdit(this.view).getText()
				.toString();

		if (WeShopReceiverAddressAddView.getNameEdit(this.view).getText().length() == 0) {
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view),
					R.string.str_error_null_rcv_name, Toast.LENGTH_SHORT)
					.show();
			return;
		}
		WeShopReceiverAddressAddView.getReceiverInfo(this.view).receiverName = WeShopReceiverAddressAddView.getNameEdit(this.view).getText().toString();

		if (WeShopReceiverAddressAddView.getMobileEdit(this.view).getText().length() == 0) {
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view),
					R.string.str_error_null_mobile_no, Toast.LENGTH_SHORT)
					.show();
			return;
		}
		WeShopReceiverAddressAddView.getReceiverInfo(this.view).mobileNumber = WeShopReceiverAddressAddView.getMobileEdit(this.view).getText().toString();

		if (WeShopReceiverAddressAddView.getPostCodeEdit(this.view).getText().length() == 0) {
			Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view),
					R.string.str_error_null_postcode, Toast.LENGTH_SHORT)
					.show();
			return;
		}
		WeShopReceiverAddressAddView.getReceiverInfo(this.view).postCode = WeShopReceiverAddressAddView.getPostCodeEdit(this.view).getText()
				.toString();

		// fullAddress joins the three shown region names and the street address with single
		// spaces. For example, names A, B and C with address "12 Road" give "A B C 12 Road".
		// ReceiverResultCallback later shows this text on the order view.
		WeShopReceiverAddressAddView.getReceiverInfo(this.view).fullAddress = WeShopReceiverAddressAddView.getProvinceText(this.view).getText()
				+ " "
				+ WeShopReceiverAddressAddView.getCityText(this.view).getText()
				+ " "
				+ WeShopReceiverAddressAddView.getDistrictText(this.view).getText()
				+ " " + WeShopReceiverAddressAddView.getReceiverInfo(this.view).address;
		
		WeShopReceiverAddressAddView.getReceiverInfo(this.view).isDefault = WeShopReceiverAddressAddView.getDefaultFlag(this.view);
		// The dialog is shown here on the UI thread. AddressSaveTask dismisses it on the success,
		// failure and exception paths.
		this.view.progressDialog.show();
		new Thread(new AddressSaveTask(this)).start();
	}
}
