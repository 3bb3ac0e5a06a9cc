/*
 * Shows the server's status message from a failed city-list load through the view's showMessage.
 * CityListLoadTask posts it to the view's handler.
 */
package unnamed;

import cn.zhui.client2365032.view.WeShopReceiverAddressAddView;

final class CityListResultTask implements Runnable {
	
	private CityListLoadTask task;
	private CityListInfo result;
	
	CityListResultTask(CityListLoadTask task, CityListInfo result) {
		super();
		this.task = task;
		this.result = result;
	}
	
	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showMessage(this.task.owner.view, WeShopReceiverAddressAddView.getActivity(this.task.owner.view), result.status.message);
	}

}
