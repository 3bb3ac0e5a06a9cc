/*
 * Reposts CityListMessageTask to the view's handler, so the fixed city-list load error is shown
 * one handler step later.
 */
package unnamed;

import cn.zhui.client2365032.view.WeShopReceiverAddressAddView;

final class CityListFailTask implements Runnable {
	
	final CityListLoadTask task;
	
	CityListFailTask(CityListLoadTask task) {
		super();
		this.task = task;
	}
	
	@Override
	public final void run() {
		WeShopReceiverAddressAddView.getHandler(this.task.owner.view).post(new CityListMessageTask(this));
	}
	
}
