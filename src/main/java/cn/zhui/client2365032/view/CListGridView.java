/*
 * Shows a list page as a three-column grid of square image cells above a tab strip of the page's
 * actions. The constructor builds both grids and registers resume and refresh callbacks with the
 * activity. It then shows a spinner and starts the fetch runnable on a new thread. The loader
 * reports back through dispatchLoaded, which posts the merge to this view's handler, so the grid
 * is updated on that handler's thread. The loader and the UI share the page index, refresh flag
 * and current request through the static accessors, and reload resets them to page 1 before
 * fetching again.
 */
package cn.zhui.client2365032.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.R;
import unnamed.*;

/**
 * A list page as a grid of square images, three to a row, with the page's actions as a tab strip
 * below; scrolling to the end loads the next page.
 */
public class CListGridView extends LinearLayout {
	private final BaseActivity activity;
	private ActionItem request;
	private final GridView gridView;
	private final GridView tabs;
	private final Handler handler = new Handler();
	private final FetchRunnable fetchRunnable = new FetchRunnable(this);
	private final ArrayList<ContentItem> contentItems = new ArrayList<ContentItem>();
	private final ArrayList<GridItem> gridItems = new ArrayList<GridItem>();
	/**
	 * Computed once from the screen width: 720 px gives 240 px. Integer division drops the
	 * remainder, so 1000 px gives 333 and one pixel of the row stays unused.
	 */
	private final int cellSize;
	private final ProgressDialog progressDialog;
	/**
	 * The last page result. It is volatile because the fetch runs on its own thread while the UI
	 * reads these fields. While it is null, getSelectedIndex returns -1 and initPageInfo cannot
	 * build the tab strip.
	 */
	private volatile PageResult page;
	/**
	 * The 1-based number of the page to request next. nextPage advances it and reload puts it back
	 * to 1.
	 */
	private volatile int pageIndex = 1;
	private int pageCount;
	/**
	 * -1 means no scroll position has been recorded yet. reload puts it back to -1 together with
	 * the page index.
	 */
	private int lastFirstVisible = -1;
	private volatile boolean loading;
	private volatile boolean refresh = true;
	private boolean firstLoad = true;

	public CListGridView(BaseActivity activity, ActionItem item) {
		super(activity);
		setOrientation(VERTICAL);
		this.activity = activity;
		request = item.copy();
		cellSize = activity.screenWidth / 3;
		gridView = new GridView(activity);
		gridView.setNumColumns(3);
		gridView.setOnScrollListener(new ScrollLoadListener(this));
		gridView.setOnItemSelectedListener(new ItemSelectionListener(this));
		gridView.setOnTouchListener(new NoOpTouchListener(this));
		addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		tabs = new GridView(activity);
		addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		activity.resumeCallbacks.add(new GridResumeCallback(this));
		activity.refreshCallbacks.add(new ListReloadCallback(this));
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(activity.getString(R.string.loading));
		progressDialog.show();
		// Started last, once both grids, the callbacks and the spinner exist.
		new Thread(fetchRunnable).start();
	}

	/** The first page's paging, and the tab strip of its actions. */
	public void initPageInfo(PageInfo info) {
		// Needs the page field already set, because the tab strip is built from page.actions. A
		// null page throws a NullPointerException on the next line.
		pageCount = info.pageCount;
		// At least one column, so a page with no actions never asks for zero. For example, 3
		// actions give 3 columns and a visible strip, while 0 or 1 action gives 1 column and the
		// strip is hidden two lines down.
		tabs.setNumColumns(Math.max(1, page.actions.size()));
		tabs.setAdapter(new GridTextAdapter(this, page.actions));
		tabs.setVisibility(page.actions.size() > 1 ? VISIBLE : GONE);
	}

	/** The server's message as the title; rows: its actions, retry (unless it is off), cancel. */
	public void showResultDialog(BaseActivity context, LoadResult result) {
		// The spinner is dismissed first so it does not stay over the dialog.
		progressDialog.dismiss();
		// One slot per action, plus retry and cancel, or cancel alone when retry is off. With 2
		// actions and retry on, the array has 4 entries: titles at 0 and 1, retry at 2 and cancel
		// at 3. With noRetry it has 3 entries and cancel sits at 2.
		CharSequence[] labels = new CharSequence[result.actions.size() + (result.noRetry ? 1 : 2)];
		for (int i = 0; i < result.actions.size(); i++)
			labels[i] = result.actions.get(i).title;
		if (!result.noRetry)
			labels[result.actions.size()] = context.getString(R.string.retry);
		labels[labels.length - 1] = context.getString(R.string.cancel);
		new AlertDialog.Builder(context).setIcon(R.drawable.icon).setTitle(result.message)
				.setItems(labels, new DialogItemClickListener(this, result, context, labels)).show();
	}

	public static void updatePageInfo(CListGridView view, PageInfo info) {
		view.pageCount = info.pageCount;
	}

	public static BaseActivity getActivity(CListGridView view) {
		return view.activity;
	}

	public static ArrayList getContentItems(CListGridView view) {
		return view.contentItems;
	}

	public static ArrayList getGridItems(CListGridView view) {
		return view.gridItems;
	}

	public static GridView getGridView(CListGridView view) {
		return view.gridView;
	}

	/** The side of a square cell. */
	public static int getCellSize(CListGridView view) {
		return view.cellSize;
	}

	public static PageResult getPage(CListGridView view) {
		return view.page;
	}

	public static void setPage(CListGridView view, PageResult page) {
		view.page = page;
	}

	public static int getPageIndex(CListGridView view) {
		return view.pageIndex;
	}

	public static void setPageIndex(CListGridView view, int index) {
		view.pageIndex = index;
	}

	public static void nextPage(CListGridView view) {
		view.pageIndex++;
	}

	public static int getPageCount(CListGridView view) {
		return view.pageCount;
	}

	public static ActionItem getRequest(CListGridView view) {
		return view.request;
	}

	/** Parameters the action adds to each page request. */
	public static String getExtraParams(CListGridView view) {
		return view.request.extraParams;
	}

	public static Runnable getFetchRunnable(CListGridView view) {
		return view.fetchRunnable;
	}

	public static ProgressDialog getProgressDialog(CListGridView view) {
		return view.progressDialog;
	}

	public static Handler getUiHandler(CListGridView view) {
		return view.handler;
	}

	public static int getLastFirstVisible(CListGridView view) {
		return view.lastFirstVisible;
	}

	public static void setLastFirstVisible(CListGridView view, int position) {
		view.lastFirstVisible = position;
	}

	/** The tab of the action shown. */
	public static int getSelectedIndex(CListGridView view) {
		// The null check ends the loop before any page has loaded, so the method returns -1 then.
		// It also returns -1 when no action's id matches the current request's.
		for (int i = 0; view.page != null && i < view.page.actions.size(); i++)
			if (view.page.actions.get(i).actionId == view.request.actionId)
				return i;
		return -1;
	}

	public static boolean isLoading(CListGridView view) {
		return view.loading;
	}

	public static void setLoading(CListGridView view, boolean loading) {
		view.loading = loading;
	}

	/** Whether the next page loaded replaces the cells rather than following them. */
	public static boolean isRefresh(CListGridView view) {
		return view.refresh;
	}

	public static void setRefresh(CListGridView view, boolean refresh) {
		view.refresh = refresh;
	}

	public static void setFirstLoad(CListGridView view, boolean first) {
		view.firstLoad = first;
	}

	/** Called by the loader once a page came: it is merged on the UI thread. */
	public static void dispatchLoaded(CListGridView view) {
		view.handler.post(new DataLoadRunnable(view));
	}

	/** The tab's action is loaded from now on. */
	public static void setCurrentAction(CListGridView view, ActionItem action) {
		view.request = action.copy();
	}

	/** Loads page 1 again behind the spinner. */
	public static void reload(CListGridView view) {
		view.pageIndex = 1;
		view.refresh = true;
		// Reset together with the page index and refresh flag, so paging starts over from page 1
		// and the next page replaces the cells.
		view.lastFirstVisible = -1;
		view.progressDialog.show();
		// A fresh thread runs the same runnable object that the constructor started.
		new Thread(view.fetchRunnable).start();
	}
}
