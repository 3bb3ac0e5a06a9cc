package unnamed;

import cn.zhui.client2365032.view.WeShopMessageHistroyListView;

final class MessageSentRunnable implements Runnable {
	private MessageResponse messageData;
	private SendMessageRunnable runnable;

	MessageSentRunnable(SendMessageRunnable paramSendMessageRunnable,
			MessageResponse paramMessageResponse) {
		runnable = paramSendMessageRunnable;
		messageData = paramMessageResponse;
	}

	/**
	 * Used only for failed sends. It shows the server's status message and leaves the list and
	 * input unchanged.
	 */
	public final void run() {
		WeShopMessageHistroyListView.showMessage(this.runnable.loader.listView,
				WeShopMessageHistroyListView.getActivity(this.runnable.loader.listView),
				this.messageData.status.message);
	}
}
