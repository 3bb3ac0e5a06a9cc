/*
 * Sends the text in the history view's input bar to the server on a worker thread. The outcome
 * goes to the view's UI handler as a runnable, and exceptions go to
 * ActionDispatcher.postToHandler.
 */
package unnamed;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

public final class SendMessageRunnable implements Runnable {
	/**
	 * Package-visible so that MessageAppendRunnable and MessageSendFailedRunnable can reach the
	 * history view through it.
	 */
	final MessageSender loader;

	public SendMessageRunnable(MessageSender sender) {
		loader = sender;
	}

	public final void run() {
		try {
			BaseActivity activity = WeShopMessageHistroyListView.getActivity(this.loader.listView);
			// The target's queryString goes into the URL as it is, ahead of the Msg parameter;
			// only the message text is URL-encoded.
			String query = WeShopMessageHistroyListView.getTarget(this.loader.listView).queryString;
			String message = WeShopMessageHistroyListView.getInputBar(this.loader.listView).getMessage();
			String url = ServerConfig.getServerUrl(activity, "") + "/weshop/user/WsMsgAdd."
					+ ServerConfig.pageExtension + "?" + query + "&" + "Msg" + "=" + URLEncoder
					.encode(message) + ServerConfig.getCommonParams(activity);
			// On success, MessageAppendRunnable adds the message and clears the input. On failure,
			// MessageSendFailedRunnable shows the status message.
			MessageResponse response = new MessageResponse(HttpClient.request(activity, url, 0, true, false));
			if (!response.status.success)
				WeShopMessageHistroyListView.getUiHandler(this.loader.listView).post(
						new MessageSendFailedRunnable(this, response));
			else
				WeShopMessageHistroyListView.getUiHandler(this.loader.listView).post(
						new MessageAppendRunnable(this, response));
		} catch (Exception localException) {
			localException.printStackTrace();
			ActionDispatcher.postToHandler(WeShopMessageHistroyListView.getActivity(this.loader.listView), localException.getMessage(), null);
		}
	}
}
