/*
 * Runs browser mode in a full-screen WebView. onCreate reads the HtmlModeConfig extra, wires the
 * web view and floating controls to listener objects given this activity, and loads the configured
 * URL. Those listeners share the drag state, pending upload callback and bar views through the
 * static accessors below. Back walks web history, then asks before exiting; onActivityResult
 * completes a file-chooser request.
 */
package cn.zhui.client2365032;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.Stack;

import unnamed.*;

/**
 * Whole-app browser mode: the configured page full screen, with a floating bar (back, forward,
 * reload) that collapses to a back button, and a floating back button; both can be dragged. Back
 * with no page left asks to exit the app.
 */
public class HtmlModeActivity extends Activity {
	public WebView webView;
	public final Handler handler = new Handler();
	public final Stack<HistoryEntry> history = new Stack<HistoryEntry>();
	public String pageTitle = "";
	public HtmlModeConfig modeConfig;
	private HtmlModeHelper helper;
	private ValueCallback<Uri> uploadCallback;
	private View root, collapsedBar, floatingBar, barBackground, floatingView;
	private int lastTouchY;
	private boolean dragging, moved, barMoved;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.html_mode);
		modeConfig = (HtmlModeConfig) getIntent().getSerializableExtra("HtmlMode");
		// A missing extra falls back to a default config, so modeConfig.url can still be read
		// below.
		if (modeConfig == null)
			modeConfig = new HtmlModeConfig();
		helper = new HtmlModeHelper(this);
		CookieSyncManager.createInstance(this);
		root = findViewById(R.id.html_root);
		webView = findViewById(R.id.html_web);
		collapsedBar = findViewById(R.id.html_collapsed);
		floatingBar = findViewById(R.id.html_bar);
		barBackground = findViewById(R.id.html_bar_bg);
		floatingView = findViewById(R.id.html_float);
		// JavaScript is off by default in a WebView; pages needing scripts depend on this line.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new HtmlWebViewClient(this));
		webView.setWebChromeClient(new HtmlChromeClient(this, new WebChromeClient()));
		webView.setDownloadListener(new HtmlDownloadListener(this));
		webView.setOnTouchListener(new HtmlFocusTouchListener(this));
		webView.setOnLongClickListener(new ImageLongClickListener());
		findViewById(R.id.html_float_back).setOnTouchListener(new HtmlTouchListener(this));
		barBackground.setOnTouchListener(new FloatingBarTouchListener(this));
		findViewById(R.id.html_back).setOnClickListener(new BackButtonListener(this));
		collapsedBar.setOnClickListener(new BackNavClickListener(this));
		findViewById(R.id.html_forward).setOnClickListener(new ForwardClickListener(this));
		findViewById(R.id.html_reload).setOnClickListener(new ReloadClickListener(this));
		// Loading comes last, after every client and listener is set, so the first page's events
		// reach them.
		webView.loadUrl(modeConfig.url);
	}

	@Override
	public void onBackPressed() {
		// Web history goes first; with none left, the app is only left through the exit dialog,
		// since super is never called.
		if (webView.canGoBack()) {
			webView.goBack();
			return;
		}
		new AlertDialog.Builder(this).setIcon(R.drawable.icon).setTitle(R.string.dialog_title).setMessage(R.string.exit_confirm)
				.setPositiveButton(R.string.ok, new ExitAppListener(this)).setNegativeButton(R.string.cancel, new CancelResultListener(this)).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 answers an upload; other results, or one with no callback waiting,
		// are ignored.
		if (requestCode != 1 || uploadCallback == null)
			return;
		// The callback always gets a value, null on cancel or missing data, so the page is not
		// left waiting; clearing it stops a second result from reaching it.
		uploadCallback.onReceiveValue(data != null && resultCode == RESULT_OK ? data.getData() : null);
		uploadCallback = null;
	}

	public static ValueCallback<Uri> getUploadCallback(HtmlModeActivity a) {
		return a.uploadCallback;
	}

	public static void setUploadCallback(HtmlModeActivity a, ValueCallback<Uri> callback) {
		a.uploadCallback = callback;
	}

	public static View getCollapsedBar(HtmlModeActivity a) {
		return a.collapsedBar;
	}

	public static View getFloatingBar(HtmlModeActivity a) {
		return a.floatingBar;
	}

	public static View getBarBackground(HtmlModeActivity a) {
		return a.barBackground;
	}

	public static View getFloatingView(HtmlModeActivity a) {
		return a.floatingView;
	}

	/**
	 * These fields hold state between touch events, since each event reaches its listener
	 * separately; values persist until a setter changes them.
	 */
	public static void setLastTouchY(HtmlModeActivity a, int y) {
		a.lastTouchY = y;
	}

	public static int getLastTouchY(HtmlModeActivity a) {
		return a.lastTouchY;
	}

	public static void setDragging(HtmlModeActivity a, boolean dragging) {
		a.dragging = dragging;
	}

	public static boolean isDragging(HtmlModeActivity a) {
		return a.dragging;
	}

	public static void setMoved(HtmlModeActivity a, boolean moved) {
		a.moved = moved;
	}

	public static boolean hasMoved(HtmlModeActivity a) {
		return a.moved;
	}

	public static void setBarMoved(HtmlModeActivity a, boolean moved) {
		a.barMoved = moved;
	}

	public static boolean isBarMoved(HtmlModeActivity a) {
		return a.barMoved;
	}

	/**
	 * The root's height is zero until layout has run, so this bound only holds after the first
	 * layout pass.
	 */
	public static int getMaxBottom(HtmlModeActivity a) {
		return a.root.getHeight();
	}
}
