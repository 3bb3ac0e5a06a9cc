/*
 * Shows an item's detail in a WebView. The constructor wires the WebView, the toolbar and the drag
 * listeners, and adds resume and activity-result callbacks plus a menu handler to the host. It
 * then shows the loading text and runs loadTask on a new thread. load fetches an ItemDetail and
 * hands it to show on the UI thread. show stores the HTML, link and base URL, resets the history
 * and loads the page through showContent. Display settings come from the "htmlshow" preferences
 * (NightMode, NoOptimize, ShowImg, txtSize) and are read again on each reload, render and menu
 * build. Helper listeners use the static accessors to read and change history, drag and upload
 * state.
 */
package cn.zhui.client2365032.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.R;
import unnamed.*;

/**
 * An item's content page in a WebView, loaded from the server, with its options menu (night mode,
 * optimized layout, images, text size; kept in the "htmlshow" preferences), link routing, history,
 * downloads, file upload, and a floating toolbar (back, forward, share) that can be dragged.
 */
public class ContentShowView extends FrameLayout {
	/** Loads the page (requestUrl, requestParams) off the UI thread, then shows it. */
	public Runnable loadTask = this::load;
	private final BaseActivity host;
	private final ActionItem item;
	private final Handler uiHandler = new Handler();
	private final WebView webView;
	private final ImageView forwardButton;
	private final View toolbar, toolbarShadow, compactBar, shareButton;
	/**
	 * Both lists are emptied by every reload; they are filled through the accessors.
	 */
	private final List<HistoryEntry> pageList = new ArrayList<HistoryEntry>();
	private final Stack<HistoryEntry> historyStack = new Stack<HistoryEntry>();
	private boolean loadInWebView = true;
	/**
	 * Empty strings rather than null, so equals checks and concatenation work before the first
	 * load.
	 */
	private String requestUrl = "", requestParams = "", contentUrl = "", html = "", linkUrl = "";
	/**
	 * Drag and swipe positions, written and read through the accessors by the touch listeners.
	 */
	private int touchStartY;
	private boolean dragging, dragMoved;
	private float downX, moveX;
	/**
	 * A pending upload callback; it is answered and cleared when the activity result for request 1
	 * arrives.
	 */
	private ValueCallback uploadCallback;
	private Menu menu;

	public ContentShowView(BaseActivity host, ActionItem item) {
		super(host);
		this.host = host;
		this.item = item;
		inflate(host, R.layout.content_show, this);
		setTag(new ContentShowViewHolder(this));
		webView = findViewById(R.id.content_web);
		toolbar = findViewById(R.id.content_toolbar);
		toolbarShadow = findViewById(R.id.content_toolbar_shadow);
		compactBar = findViewById(R.id.content_compact);
		forwardButton = findViewById(R.id.content_forward);
		shareButton = findViewById(R.id.content_share);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new FileChooserChromeClient(this, new WebChromeClient()));
		webView.setDownloadListener(new DownloadStartListener(this));
		webView.setOnTouchListener(new ContentTouchListener(this, item));
		webView.setOnLongClickListener(new ImageLongClickListener());
		toolbar.setOnTouchListener(new DragTouchListener(this));
		toolbarShadow.setOnTouchListener(new DragVisibilityTouchListener(this, item));
		findViewById(R.id.content_back).setOnClickListener(new PrimaryClickListener(this));
		forwardButton.setOnClickListener(new SecondaryClickListener(this));
		host.resumeCallbacks.add(new ContentRefreshListener(this));
		host.menuHandler = new ContentShowMenuHandler(this);
		host.resultCallbacks.add(new ActivityResultCallback() {
			public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
				// Only request code 1 is handled, and only while an upload is pending.
				if (requestCode != 1 || uploadCallback == null)
					return;
				// Delivers the chosen Uri only for RESULT_OK with data; otherwise it delivers
				// null. The callback is cleared so a later result cannot reach it twice.
				uploadCallback.onReceiveValue(data != null && resultCode == Activity.RESULT_OK ? data.getData() : null);
				uploadCallback = null;
			}
		});
		// Mode 1 puts the loading text in the WebView before the worker thread starts.
		reload(this, 1);
		new Thread(loadTask).start();
	}

	private void load() {
		try {
			// Runs on the worker thread; the outcome, or any exception's message, is handed to the
			// UI thread.
			final ItemDetail detail = PageLoader.loadItemDetail(host, item, requestUrl, requestParams);
			uiHandler.post(() -> show(detail));
		} catch (final Exception e) {
			uiHandler.post(() -> host.showMessage(String.valueOf(e.getMessage())));
		}
	}

	private void show(ItemDetail detail) {
		if (!detail.status.success) {
			host.showMessage(detail.status.message);
			return;
		}
		if (!detail.title.equals(""))
			host.setPageTitle(detail.title, null);
		html = detail.html;
		linkUrl = detail.linkUrl;
		// With no requestUrl, the base is the server URL plus "/content/ItemDetail." plus the page
		// extension plus "?ActionID=" plus the id, then requestParams. For action 7 with empty
		// params this ends in "?ActionID=7". Otherwise it is requestUrl + requestParams.
		contentUrl = requestUrl.equals("") ? ServerConfig.getServerUrl(host, "") + "/content/ItemDetail." + ServerConfig.pageExtension
				+ "?ActionID=" + item.actionId + requestParams : requestUrl + requestParams;
		// Mode 0 clears history and applies layout settings without replacing the page with
		// loading text.
		reload(this, 0);
		loadInWebView = true;
		webView.setWebViewClient(new ContentWebViewClient(this, detail));
		shareButton.setOnClickListener(new ContentShareClickListener(this, item, detail));
		showContent();
	}

	private void showContent() {
		// Network images are blocked at the start of each render.
		webView.getSettings().setBlockNetworkImage(true);
		// contentUrl serves as both base and history URL, so relative links resolve against it;
		// goBack compares history entries with it.
		webView.loadDataWithBaseURL(contentUrl, getHtmlContent(this), "text/html", "utf-8", contentUrl);
		applyTextSize();
	}

	private SharedPreferences prefs() {
		return host.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
	}

	/** Applies the stored text size: small, medium or large. */
	public void applyTextSize() {
		// Default Medium maps to 100%; Small maps to 80% and Large to 130%; any other stored value
		// gives 100%.
		int size = prefs().getInt("txtSize", android.R.style.TextAppearance_Medium);
		webView.getSettings().setTextZoom(size == android.R.style.TextAppearance_Small ? 80 : size == android.R.style.TextAppearance_Large ? 130 : 100);
	}

	/** Enables the page's menu entries. */
	public void setMenuEnabled(boolean enabled) {
		// Group 1 holds the four setting entries; Close is in group 0 and stays enabled. Does
		// nothing until createMenu has stored a menu.
		if (menu != null)
			menu.setGroupEnabled(1, enabled);
	}

	/** Shows the page before the current one; the visit is not recorded again. */
	public void goBack() {
		// Needs a current page and one before it; the previous entry is only peeked and stays on
		// top as the new current page.
		if (historyStack.size() < 2)
			return;
		historyStack.pop();
		String url = historyStack.peek().url;
		// Cleared so the page loaded next is not pushed onto the history again.
		loadInWebView = false;
		// The first page came from HTML data, not from a URL, so it is rendered again instead of
		// loaded by URL.
		if (url.equals(contentUrl))
			showContent();
		else
			webView.loadUrl(url);
	}

	/** The toolbar's back button: the page before, or the screen before. */
	public void primaryAction() {
		if (historyStack.size() > 1)
			goBack();
		else
			host.finish();
	}

	/** The toolbar's forward button. */
	public void secondaryAction() {
		if (webView.canGoForward())
			webView.goForward();
	}

	/** Starts the page over from the stored settings: no history, layout, images; mode 1 also shows the loading text. */
	public static void reload(ContentShowView v, int mode) {
		// Clearing both lists starts the history over from the next page shown.
		v.historyStack.clear();
		v.pageList.clear();
		WebSettings settings = v.webView.getSettings();
		// NoOptimize 0 (the default) uses text autosizing with wide viewport and overview off; 1
		// uses the normal layout with both on.
		boolean optimize = v.prefs().getInt("NoOptimize", 0) == 0;
		settings.setLayoutAlgorithm(optimize ? WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING : WebSettings.LayoutAlgorithm.NORMAL);
		settings.setUseWideViewPort(!optimize);
		settings.setLoadWithOverviewMode(!optimize);
		if (mode == 1)
			v.webView.loadDataWithBaseURL(null, v.host.getString(R.string.loading), "text/html", "utf-8", null);
	}

	/** The page's HTML as shown: without images when they are off, in light text on black in night mode. */
	public static String getHtmlContent(ContentShowView v) {
		// Works on a copy; the stored HTML keeps its images and stays free of night styles.
		String html = v.html;
		if (v.prefs().getInt("ShowImg", 1) == 0)
			html = html.replaceAll("(?i)<img[^>]*>", "");
		if (v.prefs().getBoolean("NightMode", false))
			html = "<style>body{background:#000;color:#999}a{color:#69c}</style>" + html;
		return html;
	}

	/** The options menu: night mode, optimized layout, images, text size, close. */
	public static void createMenu(ContentShowView v, Menu menu) {
		SharedPreferences prefs = v.prefs();
		// Kept so setMenuEnabled can reach it. The menu is cleared first, so rebuilding never
		// duplicates entries, and the titles reflect the current preferences.
		v.menu = menu;
		menu.clear();
		menu.add(1, 1, 1, prefs.getBoolean("NightMode", false) ? R.string.menu_night_on : R.string.menu_night_off)
				.setOnMenuItemClickListener(new NightModeMenuListener(v));
		menu.add(1, 2, 2, prefs.getInt("NoOptimize", 0) == 1 ? R.string.menu_optimize_off : R.string.menu_optimize_on)
				.setOnMenuItemClickListener(new NoOptimizeMenuListener(v));
		menu.add(1, 3, 3, prefs.getInt("ShowImg", 1) == 0 ? R.string.menu_images_off : R.string.menu_images_on)
				.setOnMenuItemClickListener(new ShowImageMenuListener(v));
		menu.add(1, 4, 4, R.string.text_size).setOnMenuItemClickListener(new TextSizeOwner(v));
		menu.add(0, 5, 5, R.string.close).setOnMenuItemClickListener(new CloseOptionsMenuListener(v));
	}

	public static BaseActivity getHostActivity(ContentShowView v) {
		return v.host;
	}

	public static View getContentView(ContentShowView v) {
		return v;
	}

	public static String getLinkUrl(ContentShowView v) {
		return v.linkUrl;
	}

	public static View getCompactBar(ContentShowView v) {
		return v.compactBar;
	}

	public static View getToolbar(ContentShowView v) {
		return v.toolbar;
	}

	public static View getToolbarShadow(ContentShowView v) {
		return v.toolbarShadow;
	}

	public static void setDownX(ContentShowView v, float x) {
		v.downX = x;
	}

	public static float getDownX(ContentShowView v) {
		return v.downX;
	}

	public static void setMoveX(ContentShowView v, float x) {
		v.moveX = x;
	}

	public static float getMoveX(ContentShowView v) {
		return v.moveX;
	}

	public static Handler getUiHandler(ContentShowView v) {
		return v.uiHandler;
	}

	public static List<HistoryEntry> getPageList(ContentShowView v) {
		return v.pageList;
	}

	public static Stack<HistoryEntry> getHistoryStack(ContentShowView v) {
		return v.historyStack;
	}

	public static WebView getWebView(ContentShowView v) {
		return v.webView;
	}

	public static ImageView getForwardButton(ContentShowView v) {
		return v.forwardButton;
	}

	/** Whether the page the WebView visits next is one the user went to, so it enters the history. */
	public static boolean isLoadInWebView(ContentShowView v) {
		return v.loadInWebView;
	}

	public static void setLoadInWebView(ContentShowView v, boolean load) {
		v.loadInWebView = load;
	}

	public static void setRequestUrl(ContentShowView v, String url) {
		v.requestUrl = url;
	}

	public static void setRequestParams(ContentShowView v, String params) {
		v.requestParams = params;
	}

	public static void setTouchStartY(ContentShowView v, int y) {
		v.touchStartY = y;
	}

	public static int getTouchStartY(ContentShowView v) {
		return v.touchStartY;
	}

	public static void setDragging(ContentShowView v, boolean dragging) {
		v.dragging = dragging;
	}

	public static boolean isDragging(ContentShowView v) {
		return v.dragging;
	}

	public static void setDragMoved(ContentShowView v, boolean moved) {
		v.dragMoved = moved;
	}

	public static boolean isDragMoved(ContentShowView v) {
		return v.dragMoved;
	}

	/**
	 * The view's own height, used as the lowest point the toolbar may be dragged to.
	 */
	public static int getMaxBottom(ContentShowView v) {
		return v.getHeight();
	}

	public static void setUploadCallback(ContentShowView v, ValueCallback callback) {
		v.uploadCallback = callback;
	}

	public static ValueCallback getUploadCallback(ContentShowView v) {
		return v.uploadCallback;
	}
}
