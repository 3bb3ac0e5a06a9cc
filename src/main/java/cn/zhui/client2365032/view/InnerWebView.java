/*
 * Shows the web page at the item's sourceId, with a top bar for back, title and reload. The
 * constructor sets up JavaScript, an InnerWebViewClient and a touch listener built on this view,
 * adds a file-result callback and a resume callback to the host, then loads the page.
 * historyStack, pageTitle and uploadMessage are shared with those helper types through the static
 * accessors. FileChooser stores the page's upload callback before starting the system chooser with
 * request code 1, so the result callback can find it.
 */
package cn.zhui.client2365032.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Stack;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.MyWebChromeClient;
import cn.zhui.client2365032.R;
import unnamed.*;

/**
 * A web page (the item's sourceId) inside a BaseActivity page, with a top bar: back through the
 * pages visited, the page title, reload. Pages may ask for a file to upload.
 */
public class InnerWebView extends LinearLayout {
	public float startX, currentX;
	private final BaseActivity host;
	private final ActionItem item;
	private final Handler handler = new Handler();
	private final Stack<HistoryEntry> historyStack = new Stack<HistoryEntry>();
	private final WebView webView;
	private final ImageView backButton;
	private final View loadingView, webContainer, topBar;
	private final Toolbar toolbar = new Toolbar();
	private String pageTitle = "";
	private ValueCallback<Uri> uploadMessage;

	public InnerWebView(BaseActivity host, ActionItem item) {
		super(host);
		this.host = host;
		this.item = item;
		setOrientation(VERTICAL);
		inflate(host, R.layout.inner_web_view, this);
		webView = findViewById(R.id.inner_web);
		backButton = findViewById(R.id.inner_back);
		loadingView = findViewById(R.id.inner_loading);
		webContainer = findViewById(R.id.inner_container);
		topBar = findViewById(R.id.inner_top_bar);
		// Display mode 1 hides the loading view and shows the top bar from the start.
		if (item.displayMode == 1) {
			loadingView.setVisibility(GONE);
			topBar.setVisibility(VISIBLE);
		}
		// Creates the CookieSyncManager singleton, which must exist before
		// CookieSyncManager.getInstance() is used.
		CookieSyncManager.createInstance(host);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new InnerWebViewClient(this));
		webView.setWebChromeClient(new FileChooser());
		webView.setOnTouchListener(new InnerWebViewTouchListener(this, item));
		backButton.setOnClickListener(v -> back());
		findViewById(R.id.inner_refresh).setOnClickListener(v -> webView.reload());
		host.resultCallbacks.add(new InnerWebViewFileChooserCallback(this));
		host.resumeCallbacks.add(new InnerWebViewRefreshCallback(this));
		webView.loadUrl(item.sourceId);
	}

	/** Loads the page visited before the current one (its visit enters the history again). */
	private void back() {
		// Needs the current page plus one before it.
		if (historyStack.size() < 2)
			return;
		// Both the current page and the previous one are popped, so [A, B, C] becomes [A] and B is
		// loaded.
		historyStack.pop();
		webView.loadUrl(historyStack.pop().url);
	}

	/** The top bar's title: the page's title, else the item's. */
	public class Toolbar {
		/**
		 * A non-empty pageTitle wins; otherwise the given title is used if it is not null, else
		 * the item's own title.
		 */
		public void update(ActionItem item, String title) {
			((TextView) findViewById(R.id.inner_title)).setText(!pageTitle.equals("") ? pageTitle : title != null ? title : item.title);
		}
	}

	/** Starts the system's file chooser (request 1) for a page's upload field. */
	private class FileChooser extends MyWebChromeClient {
		FileChooser() {
			super(new WebChromeClient());
		}

		@Override
		public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
			// Stored before the chooser starts, so the result callback has something to answer.
			uploadMessage = callback;
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
					.setType(acceptType == null || acceptType.equals("") ? "*/*" : acceptType);
			host.startActivityForResult(Intent.createChooser(intent, null), 1);
		}

		@Override
		public void openFileChooser(ValueCallback<Uri> callback, String acceptType) {
			openFileChooser(callback, acceptType, "");
		}

		@Override
		public void openFileChooser(ValueCallback<Uri> callback) {
			openFileChooser(callback, "", "");
		}
	}

	/**
	 * Static accessors for the client, touch and callback helpers built on this view.
	 */
	public static BaseActivity getHostActivity(InnerWebView v) {
		return v.host;
	}

	public static Handler getHandler(InnerWebView v) {
		return v.handler;
	}

	public static Stack<HistoryEntry> getHistoryStack(InnerWebView v) {
		return v.historyStack;
	}

	public static void setPageTitle(InnerWebView v, String title) {
		v.pageTitle = title;
	}

	public static String getPageTitle(InnerWebView v) {
		return v.pageTitle;
	}

	public static WebView getWebView(InnerWebView v) {
		return v.webView;
	}

	public static ImageView getBackButton(InnerWebView v) {
		return v.backButton;
	}

	public static Toolbar getToolbar(InnerWebView v) {
		return v.toolbar;
	}

	public static ActionItem getToolbarItem(InnerWebView v) {
		return v.item;
	}

	public static ValueCallback<Uri> getUploadMessage(InnerWebView v) {
		return v.uploadMessage;
	}

	public static void setUploadMessage(InnerWebView v, ValueCallback<Uri> callback) {
		v.uploadMessage = callback;
	}

	public static View getLoadingView(InnerWebView v) {
		return v.loadingView;
	}

	public static View getWebContainer(InnerWebView v) {
		return v.webContainer;
	}

	public static View getTopBar(InnerWebView v) {
		return v.topBar;
	}
}
