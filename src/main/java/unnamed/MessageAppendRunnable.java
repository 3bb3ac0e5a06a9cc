/*
 * Appends a message the server accepted to the chat history; SendMessageRunnable posts it to the
 * UI handler. It compares the message time with the view's last shown time and blanks the new time
 * when the gap is under 20 minutes. It then adds the message to the shared list, creates or
 * refreshes the adapter, and clears the input bar.
 */
package unnamed;

import cn.zhui.client2365032.view.WeShopMessageHistroyListView;

import java.text.ParseException;

final class MessageAppendRunnable implements Runnable {
	private MessageResponse messageData;
	private SendMessageRunnable runnable;

	MessageAppendRunnable(SendMessageRunnable paramSendMessageRunnable,
			MessageResponse paramMessageResponse) {
		runnable = paramSendMessageRunnable;
		messageData = paramMessageResponse;
	}

	public final void run() {
		long lastTime;
		try {
			// With no previous time, lastTime stays 0, so the gap is large and the time is shown.
			lastTime = 0;
			if ((WeShopMessageHistroyListView.getLastTime(this.runnable.loader.listView) != null)
					&& (!WeShopMessageHistroyListView.getLastTime(
							this.runnable.loader.listView).equals("")))
				lastTime = WeShopMessageHistroyListView.getDateFormat(this.runnable.loader.listView).parse(
						WeShopMessageHistroyListView.getLastTime(this.runnable.loader.listView))
						.getTime();
			// Both times are parsed with the view's own date format, so message.time must match
			// it. A ParseException is printed, and the message is still added with its time
			// unchanged.
			long time = WeShopMessageHistroyListView.getDateFormat(this.runnable.loader.listView).parse(
					this.messageData.message.time).getTime();
			// Integer division drops partial minutes: a gap of 19 minutes 59 seconds gives 19, so
			// the time is hidden, while exactly 20 minutes gives 20 and the time stays.
			long minutes = (time - lastTime) / 1000L / 60L;
			// The real time is stored before it may be blanked, so the next message is measured
			// against this one even when its time is hidden.
			WeShopMessageHistroyListView.setLastTime(this.runnable.loader.listView,
					this.messageData.message.time);
			// the time is hidden for messages within 20 minutes of the previous one
			if (minutes < 20L)
				this.messageData.message.time = "";
		} catch (ParseException e) {
			e.printStackTrace();
		}
		WeShopMessageHistroyListView.getMessages(this.runnable.loader.listView).add(
				this.messageData.message);
		// The first append creates the adapter over the shared message list and attaches it; later
		// appends only refresh it and scroll to the last row.
		if (this.runnable.loader.listView.adapter == null) {
			this.runnable.loader.listView.adapter = new MessageAdapter(
					this.runnable.loader.listView,
					WeShopMessageHistroyListView.getActivity(this.runnable.loader.listView),
					WeShopMessageHistroyListView.getMessages(this.runnable.loader.listView));
			WeShopMessageHistroyListView.getListView(this.runnable.loader.listView).setAdapter(this.runnable.loader.listView.adapter);
		} else {
			this.runnable.loader.listView.adapter.notifyDataSetChanged();
			WeShopMessageHistroyListView
					.getListView(this.runnable.loader.listView)
					.setSelection(
							-1 + WeShopMessageHistroyListView.getMessages(
									this.runnable.loader.listView).size());
		}
		WeShopMessageHistroyListView.getInputBar(this.runnable.loader.listView).setMessage("");
	}
}
