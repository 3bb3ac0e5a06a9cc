package unnamed;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

public final class SendMessageRunnable implements Runnable {
	final MessageSender loader;

	public SendMessageRunnable(MessageSender paramMessageHistoryLoader) {
		loader = paramMessageHistoryLoader;
	}

	/**
	 * Sends the typed message off the UI thread. The message is URL-encoded, but the target query
	 * string is used as given.
	 */
	public final void run() {
		try {
			BaseActivity localActivity = WeShopMessageHistroyListView.getActivity(this.loader.listView);
			String str1 = WeShopMessageHistroyListView.getTarget(this.loader.listView).queryString;
			String str2 = WeShopMessageHistroyListView.getInputBar(this.loader.listView).getMessage();
			String str3 = ServerConfig.getServerUrl(localActivity, "") + "/weshop/user/WsMsgAdd."
					+ ServerConfig.pageExtension + "?" + str1 + "&" + "Msg" + "=" + URLEncoder
					.encode(str2) + ServerConfig.getCommonParams(localActivity);
			MessageResponse localResponse = new MessageResponse(HttpClient.request(localActivity, str3, 0, true, false));
			// A failed send only shows the status message; a successful one appends the returned
			// message.
			if (!localResponse.status.success)
				WeShopMessageHistroyListView.getUiHandler(this.loader.listView).post(
						new MessageSendFailedRunnable(this, localResponse));
			else
				WeShopMessageHistroyListView.getUiHandler(this.loader.listView).post(
						new MessageAppendRunnable(this, localResponse));
		} catch (Exception localException) {
			localException.printStackTrace();
			ActionDispatcher.postToHandler(WeShopMessageHistroyListView.getActivity(this.loader.listView), localException.getMessage(), null);
		}
	}
}
