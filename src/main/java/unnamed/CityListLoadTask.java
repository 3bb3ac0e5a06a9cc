/*
 * Loads the city list on a background thread. When the list has cities, it starts the picker with
 * request code 60234, and CityResultCallback reads that result. Failures become message tasks
 * posted to the view's handler.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.view.WeShopReceiverAddressAddView;

final class CityListLoadTask implements Runnable {
	
	final AddressAddClickListener owner;
	
	CityListLoadTask(AddressAddClickListener owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		try{
			CityListInfo cityList = PageLoader.loadCityList(WeShopReceiverAddressAddView.getActivity(this.owner.view), 1);
			// A server failure shows its message, an empty list or a failed request shows a fixed
			// load error, and otherwise the picker opens.
			if (!cityList.status.success)
				WeShopReceiverAddressAddView.getHandler(this.owner.view).post(new CityListResultTask(this, cityList));
			else if (cityList.hasCities) {
				// The list and level 0 travel in a Bundle, while ActionItem type 200005 goes on
				// the same intent as a separate extra.
				Intent intent = new Intent(WeShopReceiverAddressAddView.getActivity(this.owner.view), BaseActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("cityListInfo", cityList);
				bundle.putInt("level", 0);
				intent.putExtras(bundle);
				ActionItem action = new ActionItem();
				action.actionType = 200005;
				intent.putExtra("ActionItem", action);
				WeShopReceiverAddressAddView.getActivity(this.owner.view).startActivityForResult(intent, 60234);
			} else
				WeShopReceiverAddressAddView.getHandler(this.owner.view).post(new CityListFailTask(this));
			// The dialog that AddressAddClickListener showed is dismissed after a branch has run,
			// including after the picker starts.
			this.owner.view.progressDialog.dismiss();
		}catch(Exception ex){
			this.owner.view.progressDialog.dismiss();
			ex.printStackTrace();
			// An exception leads to the same fixed error as an empty list.
			WeShopReceiverAddressAddView.getHandler(this.owner.view).post(new CityListFailTask(this));
		}
	}
}
