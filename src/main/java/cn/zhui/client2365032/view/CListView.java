package cn.zhui.client2365032.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.R;
import unnamed.*;

/**
 * A list page of the action shown, 50 rows a request, in the order its parameters ask: content
 * rows, or grid items as rows when the page has no content; scrolling to the end loads the next
 * page behind a loading row.
 */
public class CListView extends LinearLayout {
	private final BaseActivity activity;
	private final ActionItem request;
	private final ListView listView;
	private final Handler handler = new Handler();
	private final ListLoader loader = new ListLoader(this);
	private final ArrayList<ContentItem> items = new ArrayList<ContentItem>();
	private final ArrayList<GridItem> gridItems = new ArrayList<GridItem>();
	private volatile PageResult result;
	private volatile int page = 1;
	private int maxPage;
	private int lastPosition = -1;
	private volatile boolean loading;
	private volatile boolean refreshing = true;
	private volatile boolean failed;

	public CListView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		request = item.copy();
		listView = new ListView(activity);
		listView.setOnScrollListener(new LoadMoreScrollListener(this));
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		activity.resumeCallbacks.add(new ListLoadCallback(this));
		activity.refreshCallbacks.add(new NoOpRefreshCallback(this));
		new Thread(loader).start();
	}

	/** The server's message as the title; rows: its actions, retry (unless it is off), cancel. */
	public void showStatus(BaseActivity context, LoadResult status) {
		CharSequence[] labels = new CharSequence[status.actions.size() + (status.noRetry ? 1 : 2)];
		for (int i = 0; i < status.actions.size(); i++)
			labels[i] = status.actions.get(i).title;
		if (!status.noRetry)
			labels[status.actions.size()] = context.getString(R.string.retry);
		labels[labels.length - 1] = context.getString(R.string.cancel);
		new AlertDialog.Builder(context).setIcon(R.drawable.icon).setTitle(status.message)
				.setItems(labels, new ListDialogListener(this, status, context, labels)).show();
	}

	/** Keeps the page count of the page loaded. */
	public static void setDisplayItems(CListView view, ArrayList<ActionItem> actions) {
		view.maxPage = view.result.pageInfo.pageCount;
	}

	public static BaseActivity getActivity(CListView view) {
		return view.activity;
	}

	public static Runnable getLoader(CListView view) {
		return view.loader;
	}

	public static Handler getHandler(CListView view) {
		return view.handler;
	}

	/** Called by the loader once a page came: the rows are merged on the UI thread. */
	public static void finishLoad(CListView view) {
		view.handler.post(new ListDataUpdater(view));
	}

	public static ListView getListView(CListView view) {
		return view.listView;
	}

	public static ArrayList getItems(CListView view) {
		return view.items;
	}

	public static ArrayList getGridItems(CListView view) {
		return view.gridItems;
	}

	public static ActionItem getRequest(CListView view) {
		return view.request;
	}

	/** Parameters the action adds to each page request: its sort. */
	public static String getSort(CListView view) {
		return view.request.extraParams;
	}

	public static PageResult getResult(CListView view) {
		return view.result;
	}

	public static void setResult(CListView view, PageResult result) {
		view.result = result;
	}

	public static void setFailed(CListView view, boolean failed) {
		view.failed = failed;
	}

	public static int getPage(CListView view) {
		return view.page;
	}

	public static void nextPage(CListView view) {
		view.page++;
	}

	public static int getMaxPage(CListView view) {
		return view.maxPage;
	}

	public static int getLastPosition(CListView view) {
		return view.lastPosition;
	}

	public static void setLastPosition(CListView view, int position) {
		view.lastPosition = position;
	}

	public static boolean isLoading(CListView view) {
		return view.loading;
	}

	public static void setLoading(CListView view, boolean loading) {
		view.loading = loading;
	}

	/** Whether the next page loaded replaces the rows rather than following them. */
	public static boolean isRefreshing(CListView view) {
		return view.refreshing;
	}

	public static void setRefreshing(CListView view, boolean refreshing) {
		view.refreshing = refreshing;
	}
}
