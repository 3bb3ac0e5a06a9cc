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
 * A list page of the action shown: content and feed rows, or categories when the page has only
 * grid items, loaded page by page (the last row or scrolling to the end loads the next).
 */
public class CListFullView extends LinearLayout {
	private final BaseActivity activity;
	private final ActionItem request;
	private final ListView listView;
	private final Handler handler = new Handler();
	private final LoadTask loadTask = new LoadTask(this);
	private final ArrayList<ContentItem> contentItems = new ArrayList<ContentItem>();
	private final ArrayList<GridItem> gridItems = new ArrayList<GridItem>();
	private volatile PageResult pageResult;
	private volatile int page = 1;
	private int pageCount;
	private int lastPosition = -1;
	private volatile boolean loading;
	private volatile boolean clearOnLoad = true;
	private boolean pending = true;
	private RefreshCallback refreshCallback;

	public CListFullView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		request = item.copy();
		listView = new ListView(activity);
		listView.setOnScrollListener(new InfiniteScrollListener(this));
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		activity.resumeCallbacks.add(new ListRefreshCallback(this));
		activity.refreshCallbacks.add(refreshCallback = new ListEmptyCallback(this));
		new Thread(loadTask).start();
	}

	/** The server's message as the title; rows: its actions, retry (unless it is off), cancel. */
	public void showResult(LoadResult result) {
		activity.refreshCallbacks.remove(refreshCallback);
		if (!(refreshCallback instanceof ListErrorCallback))
			refreshCallback = new ListErrorCallback(this);
		activity.refreshCallbacks.add(refreshCallback);
		CharSequence[] labels = new CharSequence[result.actions.size() + (result.noRetry ? 1 : 2)];
		for (int i = 0; i < result.actions.size(); i++)
			labels[i] = result.actions.get(i).title;
		if (!result.noRetry)
			labels[result.actions.size()] = activity.getString(R.string.retry);
		labels[labels.length - 1] = activity.getString(R.string.cancel);
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon).setTitle(result.message)
				.setItems(labels, new FullListDialogListener(this, result, labels)).show();
	}

	public static BaseActivity getActivity(CListFullView view) {
		return view.activity;
	}

	public static ArrayList getContentItems(CListFullView view) {
		return view.contentItems;
	}

	public static ArrayList getGridItems(CListFullView view) {
		return view.gridItems;
	}

	public static ListView getListView(CListFullView view) {
		return view.listView;
	}

	public static Runnable getLoadTask(CListFullView view) {
		return view.loadTask;
	}

	public static Handler getHandler(CListFullView view) {
		return view.handler;
	}

	public static ActionItem getRequest(CListFullView view) {
		return view.request;
	}

	/** Parameters the action adds to each page request. */
	public static String getFilter(CListFullView view) {
		return view.request.extraParams;
	}

	public static int getPage(CListFullView view) {
		return view.page;
	}

	public static void setPage(CListFullView view, int page) {
		view.page = page;
	}

	public static int getPageCount(CListFullView view) {
		return view.pageCount;
	}

	public static PageResult getPageResult(CListFullView view) {
		return view.pageResult;
	}

	public static void setPageResult(CListFullView view, PageResult result) {
		view.pageResult = result;
	}

	public static int getLastPosition(CListFullView view) {
		return view.lastPosition;
	}

	public static void setLastPosition(CListFullView view, int position) {
		view.lastPosition = position;
	}

	public static boolean isLoading(CListFullView view) {
		return view.loading;
	}

	public static void setLoading(CListFullView view, boolean loading) {
		view.loading = loading;
	}

	/** Whether the next page loaded replaces the rows rather than following them. */
	public static boolean isClearOnLoad(CListFullView view) {
		return view.clearOnLoad;
	}

	public static void setClearOnLoad(CListFullView view, boolean clear) {
		view.clearOnLoad = clear;
	}

	/** Whether the first page is still to come. */
	public static void setPending(CListFullView view, boolean pending) {
		view.pending = pending;
	}

	public static void prepareNextPage(CListFullView view) {
		view.page++;
	}

	/** Before a reload from page 1: scrolling may load again from any position. */
	public static void prepareReload(CListFullView view) {
		view.lastPosition = -1;
	}

	public static void reload(CListFullView view) {
		view.page = 1;
		view.clearOnLoad = true;
		prepareReload(view);
		new Thread(view.loadTask).start();
	}

	/** Called by the loader once a page came: the rows are merged on the UI thread. */
	public static void showEmpty(CListFullView view) {
		view.handler.post(new ListUpdateTask(view));
	}

	/** Keeps the page count of the page shown and hands the page to the screen. */
	public static void updateFooter(CListFullView view) {
		if (view.pageResult != null)
			view.pageCount = view.pageResult.pageInfo.pageCount;
		view.activity.onPageLoaded(view.pageResult);
	}
}
