/*
 * Shows the server's status message on the message history view when a send fails.
 * SendMessageRunnable posts it to the view's UI handler.
 */
package unnamed;

import cn.zhui.client2365032.view.WeShopMessageHistroyListView;

final class MessageSendFailedRunnable implements Runnable {
	private MessageResponse messageData;
	private SendMessageRunnable runnable;

	MessageSendFailedRunnable(SendMessageRunnable runnable,
			MessageResponse messageData) {
		this.runnable = runnable;
		this.messageData = messageData;
	}

	public final void run() {
		WeShopMessageHistroyListView.showMessage(this.runnable.loader.listView,
				WeShopMessageHistroyListView.getActivity(this.runnable.loader.listView),
				this.messageData.status.message);
	}
}
