package cn.zhui.client2365032.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.R;
import unnamed.*;

/**
 * A list page as a strip of categories (the page's actions) beside a grid of images, or of images
 * with titles; picking a category loads its page, tapping an image loads the items under it, and
 * scrolling to the end loads the next page. The page's note shows above.
 */
public class CListGridImgTxtView extends LinearLayout {
	private final BaseActivity activity;
	private ActionItem request;
	private final TextView note;
	private final GridView gridView;
	private final ArrayList<ActionItem> categories = new ArrayList<ActionItem>();
	private final CategoryAdapter categoryAdapter;
	private final ListView categoryList;
	private final Handler handler = new Handler();
	private final GridLoadTask loadTask = new GridLoadTask(this);
	private final ArrayList<ContentItem> contentItems = new ArrayList<ContentItem>();
	private final ArrayList<GridItem> gridItems = new ArrayList<GridItem>();
	private final int cellSize;
	private final ProgressDialog progressDialog;
	private volatile PageResult result;
	private volatile int page = 1;
	private int lastFirstVisible = -1;
	private volatile boolean loading;
	private volatile boolean refresh = true;
	private boolean firstLoad = true;

	public CListGridImgTxtView(BaseActivity activity, ActionItem item) {
		super(activity);
		setOrientation(VERTICAL);
		this.activity = activity;
		request = item.copy();
		note = new TextView(activity);
		note.setVisibility(GONE);
		addView(note, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		LinearLayout row = new LinearLayout(activity);
		addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		categoryList = new ListView(activity);
		categoryList.setAdapter(categoryAdapter = new CategoryAdapter(this, categories));
		row.addView(categoryList, new LayoutParams(activity.screenWidth / 4, LayoutParams.MATCH_PARENT));
		cellSize = (activity.screenWidth - activity.screenWidth / 4) / 2;
		gridView = new GridView(activity);
		gridView.setNumColumns(2);
		gridView.setOnScrollListener(new GridScrollListener(this));
		row.addView(gridView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		activity.resumeCallbacks.add(new GridLoadCallback(this));
		activity.refreshCallbacks.add(new GridRefreshCallback(this));
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(activity.getString(R.string.loading));
		progressDialog.show();
		new Thread(loadTask).start();
	}

	/** A first page: its categories (when it brings any) and its note. */
	public void showEmpty(String displayInfo) {
		if (result.actions.size() > 0) {
			categories.clear();
			categories.addAll(result.actions);
		}
		categoryList.setVisibility(categories.size() > 1 ? VISIBLE : GONE);
		categoryAdapter.notifyDataSetChanged();
		showContent(this, displayInfo);
	}

	/** The server's message as the title; rows: its actions, retry (unless it is off), cancel. */
	public void showNotice(BaseActivity context, LoadResult status) {
		progressDialog.dismiss();
		CharSequence[] labels = new CharSequence[status.actions.size() + (status.noRetry ? 1 : 2)];
		for (int i = 0; i < status.actions.size(); i++)
			labels[i] = status.actions.get(i).title;
		if (!status.noRetry)
			labels[status.actions.size()] = context.getString(R.string.retry);
		labels[labels.length - 1] = context.getString(R.string.cancel);
		new AlertDialog.Builder(context).setIcon(R.drawable.icon).setTitle(status.message)
				.setItems(labels, new GridDialogListener(this, status, context, labels)).show();
	}

	/** The page's note above the grid, when it has one. */
	public static void showContent(CListGridImgTxtView view, String displayInfo) {
		view.note.setText(displayInfo);
		view.note.setVisibility(displayInfo.equals("") ? GONE : VISIBLE);
	}

	public static BaseActivity getActivity(CListGridImgTxtView view) {
		return view.activity;
	}

	/** The strip's row of the category shown. */
	public static int getSelectedIndex(CListGridImgTxtView view) {
		for (int i = 0; i < view.categories.size(); i++)
			if (view.categories.get(i).actionId == view.request.actionId)
				return i;
		return -1;
	}

	/** The category's action is loaded from now on. */
	public static void selectCategory(CListGridImgTxtView view, ActionItem category) {
		view.request = category.copy();
		view.categoryAdapter.notifyDataSetChanged();
	}

	/** Loads page 1 again behind the spinner. */
	public static void reload(CListGridImgTxtView view) {
		view.page = 1;
		view.refresh = true;
		view.lastFirstVisible = -1;
		view.progressDialog.show();
		new Thread(view.loadTask).start();
	}

	public static ProgressDialog getProgressDialog(CListGridImgTxtView view) {
		return view.progressDialog;
	}

	public static Runnable getLoadTask(CListGridImgTxtView view) {
		return view.loadTask;
	}

	public static ArrayList getGridItems(CListGridImgTxtView view) {
		return view.gridItems;
	}

	public static ArrayList getContentItems(CListGridImgTxtView view) {
		return view.contentItems;
	}

	public static int getCellSize(CListGridImgTxtView view) {
		return view.cellSize;
	}

	public static int getPage(CListGridImgTxtView view) {
		return view.page;
	}

	public static void setPageIndex(CListGridImgTxtView view, int page) {
		view.page = page;
	}

	public static void nextPage(CListGridImgTxtView view) {
		view.page++;
	}

	public static int getPageCount(CListGridImgTxtView view) {
		return view.result == null ? 0 : view.result.pageInfo.pageCount;
	}

	public static ActionItem getRequest(CListGridImgTxtView view) {
		return view.request;
	}

	/** Parameters the action adds to each page request. */
	public static String getExtraParams(CListGridImgTxtView view) {
		return view.request.extraParams;
	}

	/** Whether the next page loaded replaces the cells rather than following them. */
	public static boolean isRefresh(CListGridImgTxtView view) {
		return view.refresh;
	}

	public static void setRefresh(CListGridImgTxtView view, boolean refresh) {
		view.refresh = refresh;
	}

	public static boolean isLoading(CListGridImgTxtView view) {
		return view.loading;
	}

	public static void setLoading(CListGridImgTxtView view, boolean loading) {
		view.loading = loading;
	}

	public static PageResult getResult(CListGridImgTxtView view) {
		return view.result;
	}

	public static void setResult(CListGridImgTxtView view, PageResult result) {
		view.result = result;
	}

	public static void setFirstLoad(CListGridImgTxtView view, boolean first) {
		view.firstLoad = first;
	}

	public static Handler getHandler(CListGridImgTxtView view) {
		return view.handler;
	}

	/** Called by the loader once a page came: it is merged on the UI thread. */
	public static void postUpdate(CListGridImgTxtView view) {
		view.handler.post(new GridUpdateTask(view));
	}

	public static int getLastFirstVisible(CListGridImgTxtView view) {
		return view.lastFirstVisible;
	}

	public static void setLastFirstVisible(CListGridImgTxtView view, int position) {
		view.lastFirstVisible = position;
	}

	public static GridView getGridView(CListGridImgTxtView view) {
		return view.gridView;
	}
}
