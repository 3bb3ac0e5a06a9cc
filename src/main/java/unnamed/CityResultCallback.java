/*
 * Applies the region picker's result to the add-address view. For request 60234 with result 10000,
 * it stores the returned list, then copies up to three entries into the province, city and
 * district text views and their ids into ReceiverInfo. AddressSaveClickListener later checks that
 * these ids are non-zero and joins the shown names into the full address.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2365032.view.WeShopReceiverAddressAddView;

public final class CityResultCallback implements ActivityResultCallback {
	
	private WeShopReceiverAddressAddView view;
	
	public CityResultCallback(WeShopReceiverAddressAddView view) {
		super();
		this.view = view;
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data){
		// Any other request or result code, such as a cancelled picker, leaves the view unchanged.
		if ((requestCode == 60234) && (resultCode == 10000)) {
			WeShopReceiverAddressAddView.setSelectedCities(this.view, data
					.getParcelableArrayListExtra("preCity"));
			// Selected levels in order: province, city, district
			if ((WeShopReceiverAddressAddView.getSelectedCities(this.view) != null)
					&& (WeShopReceiverAddressAddView.getSelectedCities(this.view).size() > 0)) {
				WeShopReceiverAddressAddView.getProvinceText(this.view).setText(
						WeShopReceiverAddressAddView.getSelectedCities(this.view).get(0).name);
				WeShopReceiverAddressAddView.getReceiverInfo(this.view).province = WeShopReceiverAddressAddView.getSelectedCities(this.view).get(
						0).id;
				// Each deeper level is filled only if the list reaches it. With two entries, the
				// district text and id keep their previous values.
				if (WeShopReceiverAddressAddView.getSelectedCities(this.view).size() > 1) {
					WeShopReceiverAddressAddView.getCityText(this.view).setText(
							WeShopReceiverAddressAddView.getSelectedCities(this.view).get(1).name);
					WeShopReceiverAddressAddView.getReceiverInfo(this.view).city = WeShopReceiverAddressAddView.getSelectedCities(this.view).get(1).id;

					if (WeShopReceiverAddressAddView.getSelectedCities(this.view).size() > 2) {
						WeShopReceiverAddressAddView.getDistrictText(this.view).setText(
								WeShopReceiverAddressAddView.getSelectedCities(this.view).get(2).name);
						WeShopReceiverAddressAddView.getReceiverInfo(this.view).district = WeShopReceiverAddressAddView.getSelectedCities(this.view).get(
								2).id;
					}
				}
			}
		}
	}
}
