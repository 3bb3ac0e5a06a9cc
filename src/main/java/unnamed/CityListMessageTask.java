/*
 * Shows the city-list load error string through the view's showMessage. It reaches the view
 * through CityListFailTask, then CityListLoadTask, then AddressAddClickListener.
 */
package unnamed;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.WeShopReceiverAddressAddView;

final class CityListMessageTask implements Runnable {
	
	private CityListFailTask task;
	
	CityListMessageTask(CityListFailTask task) {
		super();
		this.task = task;
	}
	
	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showMessage(this.task.task.owner.view, WeShopReceiverAddressAddView.getActivity(this.task.task.owner.view),
				this.task.task.owner.view.getResources().getString(R.string.str_error_load_citylist_fail));
	}
	
}
