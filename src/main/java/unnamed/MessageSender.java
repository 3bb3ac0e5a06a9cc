/*
 * Sends a message off the UI thread. Each send() call starts a fresh thread running
 * SendMessageRunnable, which receives this sender and, through it, the list view.
 */
package unnamed;

import cn.zhui.client2365032.view.WeShopMessageHistroyListView;

public class MessageSender {
	public final WeShopMessageHistroyListView listView;

    public MessageSender(WeShopMessageHistroyListView listView) {
        this.listView = listView;
    }

    public void send() {
        Thread thread = new Thread(
                new SendMessageRunnable(this));
        thread.start();
    }
}
