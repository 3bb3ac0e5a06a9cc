/*
 * Carries the save task and a LoadResult until run; unlike the add case, the message comes
 * straight from the result, not from a status.
 */
package unnamed;

import cn.zhui.client2365032.view.WeShopReceiverAddressAddView;

/** Shows the server's message when modifying the address failed. */
final class AddressModifyFailTask implements Runnable {
	private final AddressSaveTask task;
	private final LoadResult result;

	AddressModifyFailTask(AddressSaveTask task, LoadResult result) {
		this.task = task;
		this.result = result;
	}

	public final void run() {
		WeShopReceiverAddressAddView.showMessage(task.owner.view, WeShopReceiverAddressAddView.getActivity(task.owner.view), result.message);
	}
}
