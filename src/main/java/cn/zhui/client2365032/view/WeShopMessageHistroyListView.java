/*
 * Shows one conversation as a list that grows upward. Each run of loadRunnable fetches page + 1 on
 * a worker thread, then on the UI thread inserts that page at the top of messages, updates page
 * and pageCount, and keeps the scroll position. The static accessors give the helper listeners
 * (sender, scroll, back key, click) the view's state. startLoading sets the loading flag before a
 * fetch, and the posted result clears it whether or not the fetch succeeded.
 */
package cn.zhui.client2365032.view;

import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.R;
import cn.zhui.client2365032.component.MySendMessage;
import unnamed.*;

/**
 * A conversation (action 234; its actionParam names whom with): the history, newest page first,
 * older pages as the list is scrolled to the top, and the input bar that sends a message.
 */
public class WeShopMessageHistroyListView extends LinearLayout {
	public MessageAdapter adapter;
	private final BaseActivity activity;
	private final Handler uiHandler = new Handler();
	private final MessageTarget target;
	private final ListView listView;
	private final MySendMessage inputBar;
	/**
	 * Every loaded page lives in this one list, which is also handed to the adapter, so changes
	 * here show after notifyDataSetChanged.
	 */
	private final List<MessageItem> messages = new ArrayList<MessageItem>();
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private String lastTime;
	/**
	 * page is the last page loaded (0 before the first load), so the next fetch asks for page + 1;
	 * pageCount is whatever the server last reported.
	 */
	private int page, pageCount;
	private boolean loading;

	public WeShopMessageHistroyListView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		// A leading "&" is dropped before the parameter becomes the target's query, as in the
		// logistics view.
		target = new MessageTarget(item.actionParam.startsWith("&") ? item.actionParam.substring(1) : item.actionParam);
		inflate(activity, R.layout.weshop_messages, this);
		listView = (ListView) findViewById(R.id.message_list);
		inputBar = (MySendMessage) findViewById(R.id.message_bar);
		inputBar.setSender(new MessageSender(this));
		inputBar.setOnClickListener(new EmptyClickListener(this));
		listView.setOnScrollListener(new MessageHistoryScrollListener(this));
		activity.keyCallbacks.add(new BackResultListener(this));
		// The flag is set before the thread starts, so it already reads true while the first fetch
		// is running.
		startLoading(this);
		new Thread(loadRunnable).start();
	}

	/** Loads the next older page and puts it above what is shown. */
	private final Runnable loadRunnable = new Runnable() {
		public void run() {
			MessageResponse response = null;
			String error = null;
			try {
				// The first run asks for page 1, because page starts at 0.
				response = PageLoader.loadMessages(activity, target.queryString, page + 1);
			} catch (Exception e) {
				error = String.valueOf(e.getMessage());
			}
			final MessageResponse r = response;
			final String message = r == null ? error : r.status.message;
			uiHandler.post(new Runnable() {
				public void run() {
					// Cleared before the success check, so a failed fetch does not leave the view
					// stuck in the loading state.
					loading = false;
					if (r == null || !r.status.success) {
						activity.showMessage(message);
						return;
					}
					page = r.page;
					pageCount = r.pageCount;
					// Inserting at index 0 puts the older page above the rows already shown. For
					// example, with 20 rows shown and a page of 15 arriving, the old rows move to
					// indexes 15 to 34.
					messages.addAll(0, r.messages);
					// Only the first page sets lastTime, and it uses that page's last message; an
					// empty first page leaves lastTime unchanged.
					if (page == 1 && !r.messages.isEmpty())
						lastTime = r.messages.get(r.messages.size() - 1).time;
					// The adapter is created once, on the first successful load; later pages only
					// notify it.
					if (adapter == null) {
						adapter = new MessageAdapter(WeShopMessageHistroyListView.this, activity, messages);
						listView.setAdapter(adapter);
					} else {
						adapter.notifyDataSetChanged();
					}
					// Page 1 scrolls to the last row. A later page selects index
					// r.messages.size(), which is the first row that was already shown. For
					// example, 15 new rows gives setSelection(15), so the reader stays where they
					// were.
					listView.setSelection(page == 1 ? messages.size() - 1 : r.messages.size());
				}
			});
		}
	};

	public static void showMessage(WeShopMessageHistroyListView view, BaseActivity activity, String message) {
		activity.showMessage(message);
	}

	public static BaseActivity getActivity(WeShopMessageHistroyListView view) {
		return view.activity;
	}

	public static Handler getUiHandler(WeShopMessageHistroyListView view) {
		return view.uiHandler;
	}

	public static MessageTarget getTarget(WeShopMessageHistroyListView view) {
		return view.target;
	}

	public static MySendMessage getInputBar(WeShopMessageHistroyListView view) {
		return view.inputBar;
	}

	public static ListView getListView(WeShopMessageHistroyListView view) {
		return view.listView;
	}

	public static List<MessageItem> getMessages(WeShopMessageHistroyListView view) {
		return view.messages;
	}

	public static SimpleDateFormat getDateFormat(WeShopMessageHistroyListView view) {
		return view.dateFormat;
	}

	public static String getLastTime(WeShopMessageHistroyListView view) {
		return view.lastTime;
	}

	public static void setLastTime(WeShopMessageHistroyListView view, String time) {
		view.lastTime = time;
	}

	public static int getPage(WeShopMessageHistroyListView view) {
		return view.page;
	}

	public static int getPageCount(WeShopMessageHistroyListView view) {
		return view.pageCount;
	}

	public static boolean isLoading(WeShopMessageHistroyListView view) {
		return view.loading;
	}

	public static void startLoading(WeShopMessageHistroyListView view) {
		view.loading = true;
	}

	public static Runnable getLoadRunnable(WeShopMessageHistroyListView view) {
		return view.loadRunnable;
	}
}
