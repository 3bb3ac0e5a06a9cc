package cn.zhui.client2365032.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.R;
import cn.zhui.client2365032.component.MyGallery;
import unnamed.*;

/**
 * A list page as a horizontal gallery: banners or promo cards, or images when the page has only
 * grid items; the page's actions make a tab strip below it. Selecting the last item loads the next page.
 */
public class CListGalleryView extends LinearLayout {
	public Handler handler = new GalleryHandler(this);
	private final BaseActivity activity;
	private ActionItem request;
	private final MyGallery gallery;
	private final GridView tabs;
	private final GalleryLoadRunnable loadTask = new GalleryLoadRunnable(this);
	private final ArrayList<ContentItem> contentItems = new ArrayList<ContentItem>();
	private final ArrayList<GridItem> gridItems = new ArrayList<GridItem>();
	private final int imageWidth, imageHeight;
	private ProgressDialog progressDialog;
	private volatile PageResult data;
	private volatile int page = 1;
	private volatile int pageCount;
	private volatile boolean loading;
	private volatile boolean clearOnLoad = true;
	private boolean initialLoad = true;

	public CListGalleryView(BaseActivity activity, ActionItem item) {
		super(activity);
		setOrientation(VERTICAL);
		this.activity = activity;
		request = item.copy();
		imageWidth = activity.screenWidth;
		imageHeight = activity.screenWidth / 2;
		gallery = new MyGallery(activity, null);
		gallery.setOnItemClickListener(new GalleryItemClickListener(this));
		addView(gallery, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		tabs = new GridView(activity);
		addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		activity.resumeCallbacks.add(new GalleryRefreshCallback(this));
		activity.refreshCallbacks.add(new GalleryReloadCallback(this));
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(activity.getString(R.string.loading));
		progressDialog.show();
		new Thread(loadTask).start();
	}

	/** After the first page: the title, the paging on selection and the tab strip of the page's actions. */
	public void initTitle(String title) {
		updateTitle(this, title);
		gallery.setOnItemSelectedListener(new CListGallerySelectionListener(this, data));
		tabs.setNumColumns(Math.max(1, data.actions.size()));
		tabs.setAdapter(new GalleryTextAdapter(this, data.actions));
		tabs.setVisibility(data.actions.size() > 1 ? VISIBLE : GONE);
	}

	/** The server's message as the title; rows: its actions, retry (unless it is off), cancel. */
	public void showResult(BaseActivity context, LoadResult result) {
		CharSequence[] labels = new CharSequence[result.actions.size() + (result.noRetry ? 1 : 2)];
		for (int i = 0; i < result.actions.size(); i++)
			labels[i] = result.actions.get(i).title;
		if (!result.noRetry)
			labels[result.actions.size()] = context.getString(R.string.retry);
		labels[labels.length - 1] = context.getString(R.string.cancel);
		new AlertDialog.Builder(context).setIcon(R.drawable.icon).setTitle(result.message)
				.setItems(labels, new GalleryDialogListener(this, result, context, labels)).show();
	}

	public static BaseActivity getActivity(CListGalleryView view) {
		return view.activity;
	}

	public static ArrayList getContentItems(CListGalleryView view) {
		return view.contentItems;
	}

	public static ArrayList getGridItems(CListGalleryView view) {
		return view.gridItems;
	}

	public static PageResult getData(CListGalleryView view) {
		return view.data;
	}

	/** The page loaded; its page count is kept for paging. */
	public static void setData(CListGalleryView view, PageResult data) {
		view.data = data;
		view.pageCount = data.pageInfo.pageCount;
	}

	public static MyGallery getGalleryView(CListGalleryView view) {
		return view.gallery;
	}

	public static int getImageWidth(CListGalleryView view) {
		return view.imageWidth;
	}

	public static int getImageHeight(CListGalleryView view) {
		return view.imageHeight;
	}

	public static ActionItem getRequest(CListGalleryView view) {
		return view.request;
	}

	/** Parameters the action adds to each page request. */
	public static String getParams(CListGalleryView view) {
		return view.request.extraParams;
	}

	public static Runnable getLoadTask(CListGalleryView view) {
		return view.loadTask;
	}

	public static int getPage(CListGalleryView view) {
		return view.page;
	}

	public static void setPage(CListGalleryView view, int page) {
		view.page = page;
	}

	public static int getPageCount(CListGalleryView view) {
		return view.pageCount;
	}

	public static ProgressDialog getProgressDialog(CListGalleryView view) {
		return view.progressDialog;
	}

	public static void setProgressDialog(CListGalleryView view, ProgressDialog dialog) {
		view.progressDialog = dialog;
	}

	/** The tab of the action shown. */
	public static int getSelectedIndex(CListGalleryView view) {
		for (int i = 0; view.data != null && i < view.data.actions.size(); i++)
			if (view.data.actions.get(i).actionId == view.request.actionId)
				return i;
		return -1;
	}

	public static boolean isClearOnLoad(CListGalleryView view) {
		return view.clearOnLoad;
	}

	public static void setClearOnLoad(CListGalleryView view, boolean clear) {
		view.clearOnLoad = clear;
	}

	public static boolean isLoading(CListGalleryView view) {
		return view.loading;
	}

	public static void setLoading(CListGalleryView view, boolean loading) {
		view.loading = loading;
	}

	public static void setInitialLoad(CListGalleryView view, boolean initial) {
		view.initialLoad = initial;
	}

	/** Called by the loader once a page came: it is merged on the UI thread. */
	public static void postUpdate(CListGalleryView view) {
		view.handler.post(new GalleryUpdateRunnable(view));
	}

	public static void prepareNextPage(CListGalleryView view) {
		view.page++;
	}

	/** Loads page 1 again behind the spinner. */
	public static void reloadData(CListGalleryView view) {
		view.page = 1;
		view.clearOnLoad = true;
		view.progressDialog.show();
		new Thread(view.loadTask).start();
	}

	/** The tab's action is loaded from now on. */
	public static void setCurrentAction(CListGalleryView view, ActionItem action) {
		view.request = action.copy();
	}

	public static void updateTitle(CListGalleryView view, String title) {
		if (title != null && !title.equals(""))
			view.activity.setPageTitle(title, null);
	}
}
