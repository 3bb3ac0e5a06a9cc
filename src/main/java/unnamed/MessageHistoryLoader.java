package unnamed;

import cn.zhui.client2365032.view.WeShopMessageHistroyListView;

public class MessageHistoryLoader {
	public final WeShopMessageHistroyListView listView;

    public MessageHistoryLoader(WeShopMessageHistroyListView listView) {
        this.listView = listView;
    }

    /**
     * Each call starts a new background thread and returns at once.
     */
    public void loadHistory() {
        Thread thread = new Thread(
                new SendMessageRunnable(this));
        thread.start();
    }
}
