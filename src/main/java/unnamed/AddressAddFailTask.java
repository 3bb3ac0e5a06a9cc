/*
 * Holds the save task and its ReceiverAddResult until run, then gives showMessage the view behind
 * task.owner, that view's activity and the status message.
 */
package unnamed;

import cn.zhui.client2365032.view.WeShopReceiverAddressAddView;

/** Shows the server's message when adding the address failed. */
final class AddressAddFailTask implements Runnable {
	private final AddressSaveTask task;
	private final ReceiverAddResult result;

	AddressAddFailTask(AddressSaveTask task, ReceiverAddResult result) {
		this.task = task;
		this.result = result;
	}

	public final void run() {
		WeShopReceiverAddressAddView.showMessage(task.owner.view, WeShopReceiverAddressAddView.getActivity(task.owner.view), result.status.message);
	}
}
