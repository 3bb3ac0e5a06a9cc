/*
 * Shows a page's HTML in a WebView. The constructor shows a progress dialog and runs a
 * WeiboDetailLoader on a new thread; the loader is built with this view and reaches it through the
 * static accessors. showHtml posts the HTML to the UI thread; showLoadError clears loading, closes
 * the dialog and offers quit, plus retry unless the status forbids it. loading and page are
 * volatile so that a write made on one thread is seen on the other.
 */
package cn.zhui.client2365032.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.R;
import unnamed.ActionItem;
import unnamed.LoadResult;
import unnamed.PageData;
import unnamed.ServerConfig;
import unnamed.WeiboDetailLoader;

/** A weibo page shown in BaseActivity: the html of the action's page, loaded here; a failure offers retry and quit. */
public class WeiboDetailPageView extends FrameLayout {
	private final BaseActivity activity;
	private final ActionItem item;
	private final Handler handler = new Handler();
	private final ProgressDialog progressDialog;
	private final Runnable loader;
	private final WebView webView;
	private volatile boolean loading;
	/**
	 * The page data for the title, read by showHtml and set through setPageContent.
	 */
	private volatile PageData page;

	public WeiboDetailPageView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.item = item;
		webView = new WebView(activity);
		addView(webView);
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(activity.getString(R.string.loading));
		// Cancelling only closes the dialog; nothing here stops the running thread.
		progressDialog.setCancelable(true);
		loader = new WeiboDetailLoader(this);
		progressDialog.show();
		new Thread(loader).start();
	}

	/** Called on the loading thread: shows the html on the UI thread, and the page's title. */
	public static void showHtml(WeiboDetailPageView v, BaseActivity activity, String html) {
		// page is read now, on the calling thread, so the post uses the page as it was when the
		// HTML arrived even if setPageContent changes it later.
		PageData page = v.page;
		v.handler.post(() -> {
			// The base URL is the configured server URL with "/" appended, so relative links and
			// resources in the HTML resolve against it.
			v.webView.loadDataWithBaseURL(ServerConfig.getServerUrl(activity, "") + "/", html, "text/html", "utf-8", null);
			activity.onPageLoaded(page);
		});
	}

	/** The server's message, with retry (unless it is off) and quit. */
	public void showLoadError(BaseActivity activity, LoadResult status) {
		loading = false;
		progressDialog.dismiss();
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setIcon(R.drawable.ic_launcher).setTitle(R.string.dlg_error_title)
				.setMessage(status.message).setNegativeButton(R.string.dlg_quit, (dialog, which) -> activity.finish());
		// Without noRetry, only quit is offered, which finishes the activity.
		if (!status.noRetry)
			builder.setPositiveButton(R.string.dlg_retry, (dialog, which) -> {
				// Each retry starts a new Thread around the same Runnable, because a Thread cannot
				// be started twice but a Runnable can run again.
				new Thread(loader).start();
				progressDialog.show();
			});
		builder.show();
	}

	public static BaseActivity getActivity(WeiboDetailPageView v) { return v.activity; }
	public static ActionItem getDetailItem(WeiboDetailPageView v) { return v.item; }
	public static Handler getHandler(WeiboDetailPageView v) { return v.handler; }
	public static ProgressDialog getProgressDialog(WeiboDetailPageView v) { return v.progressDialog; }
	public static Runnable getLoader(WeiboDetailPageView v) { return v.loader; }
	public static boolean isLoading(WeiboDetailPageView v) { return v.loading; }
	public static void setLoading(WeiboDetailPageView v, boolean loading) { v.loading = loading; }
	public static PageData getPageContent(WeiboDetailPageView v) { return v.page; }
	public static void setPageContent(WeiboDetailPageView v, PageData page) { v.page = page; }
}
