/*
 * Robolectric tests for the app's WebView screens: the content page of a BaseActivity, the inner
 * web page, the browser-mode HtmlModeActivity and PhoneGap. The shadow WebView does not fetch
 * pages, so the tests play the browser themselves. They call the page's WebViewClient with
 * doUpdateVisitedHistory, shouldOverrideUrlLoading and onPageFinished in the order a real load
 * would, then read back through ShadowWebView what the page asked to load. content() returns only
 * after the welcome text is shown. The menu test checks that settings chosen on one page still
 * apply on a page built after it.
 */
package cn.zhui.client2365032;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import unnamed.ActionItem;
import unnamed.HtmlModeConfig;

public class WebContentTest extends AppTestBase {
	/** The welcome item's content page, opened as the dispatcher opens a type 10 action. */
	BaseActivity content() throws Exception {
		// setup() runs the activity through create, start and resume. settle then waits until the
		// content WebView's loaded data contains the welcome text.
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", ActionDispatchTest.item(10, 7))).setup().get();
		settle(() -> shown(page).contains("Welcome"));
		return page;
	}

	static WebView web(Activity page, int id) {
		return page.findViewById(id);
	}

	static ShadowWebView shadow(Activity page, int id) {
		return Shadows.shadowOf(web(page, id));
	}

	static String shown(Activity page) {
		// Returns an empty string before any loadDataWithBaseURL call, so settle conditions can
		// call contains on the result without a NullPointerException.
		ShadowWebView.LoadDataWithBaseURL data = shadow(page, R.id.content_web).getLastLoadDataWithBaseURL();
		return data == null ? "" : data.data;
	}

	static void touch(View v, int action, float y) {
		// MotionEvent.obtain takes downTime, eventTime, action, x, y and metaState. Each event
		// here has times of 0 and x = 1, and only y varies between calls.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, y, 0));
	}

	@Test
	public void longPressOnAnImageOpensTheViewer() throws Exception {
		BaseActivity page = content();
		// The hit test result makes the long press look like one on the news image. The dialog's
		// positive button must then start the viewer with that image URL as SourceID.
		shadow(page, R.id.content_web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, server.url() + "/images/news.png"));
		WebView web = web(page, R.id.content_web);
		Shadows.shadowOf((View) web).getOnLongClickListener().onLongClick(web);
		latestDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		Intent viewer = Shadows.shadowOf(page).getNextStartedActivity();
		assertEquals(server.url() + "/images/news.png", viewer.getStringExtra("SourceID"));
	}

	@Test
	public void contentPageRoutesItsLinksAndWalksBack() throws Exception {
		BaseActivity page = content();
		assertEquals("Welcome page", page.titleBar.titleText.getText().toString());
		WebView web = web(page, R.id.content_web);
		WebViewClient client = Shadows.shadowOf(web).getWebViewClient();
		// The welcome data's historyUrl is entered as the first history entry, so the back tap
		// later has a page to return to.
		String home = Shadows.shadowOf(web).getLastLoadDataWithBaseURL().historyUrl;
		client.doUpdateVisitedHistory(web, home, false);
		String about = server.url() + "/web/about.html";
		// An ordinary http link is left to the WebView (false), unlike the action, actiongroup and
		// refresh schemes below, which the client handles itself (true).
		assertFalse(client.shouldOverrideUrlLoading(web, about));
		client.doUpdateVisitedHistory(web, about, false);
		client.doUpdateVisitedHistory(web, server.url() + "/Jump.aspx?Url=" + about, false);
		client.onPageFinished(web, about);
		settle(() -> server.pageLoads.contains(about));
		// A down and an up at the same y on the toolbar make a tap rather than a drag. The tap
		// must step back to the home entry without finishing the page.
		touch(page.findViewById(R.id.content_toolbar), MotionEvent.ACTION_DOWN, 300);
		touch(page.findViewById(R.id.content_toolbar), MotionEvent.ACTION_UP, 300);
		assertEquals(home, Shadows.shadowOf(web).getLastLoadDataWithBaseURL().historyUrl);
		assertFalse(page.isFinishing());

		// action:0 is expected to start ACTION_DIAL with tel:10086. actiongroup:1 is expected to
		// open a list dialog whose items are Updates, About us and Cancel.
		assertTrue(client.shouldOverrideUrlLoading(web, "action:0"));
		Intent call = Shadows.shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, call.getAction());
		assertEquals("tel:10086", call.getDataString());
		assertTrue(client.shouldOverrideUrlLoading(web, "actiongroup:1"));
		assertEquals(Arrays.asList("Updates", "About us", "Cancel"),
				Arrays.stream(Shadows.shadowOf(latestDialog()).getItems()).map(Object::toString).toList());

		// A refresh: URL reloads the content from that address. The new HTML, the Updates title
		// and a Refreshed toast are then checked.
		assertTrue(client.shouldOverrideUrlLoading(web, "refresh:" + server.url() + "/content/ItemDetail.aspx?ActionID=8"));
		settle(() -> shown(page).contains("Version 1 is ready"));
		assertEquals("Updates", page.titleBar.titleText.getText().toString());
		assertEquals("Refreshed", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void menuEntriesChangeAndKeepTheirSettings() throws Exception {
		BaseActivity page = content();
		page.openOptionsMenu();
		Menu menu = Shadows.shadowOf(page).getOptionsMenu();
		assertEquals("Night mode: off", menu.findItem(1).getTitle().toString());
		assertTrue(shown(page).contains("<img"));
		// Menu ids 1 to 3 are toggles whose titles show their state, and each is flipped once.
		// Night mode turns on and adds a black background, optimize turns off and leaves the
		// layout algorithm NORMAL, and images turn off so no img tag remains.
		menu.performIdentifierAction(1, 0);
		menu.performIdentifierAction(2, 0);
		menu.performIdentifierAction(3, 0);
		assertEquals("Night mode: on", menu.findItem(1).getTitle().toString());
		settle(() -> shown(page).contains("background:#000") && !shown(page).contains("<img"));
		WebView web = web(page, R.id.content_web);
		assertEquals(android.webkit.WebSettings.LayoutAlgorithm.NORMAL, web.getSettings().getLayoutAlgorithm());
		menu.performIdentifierAction(4, 0);
		// Id 4 opens a text size list, and choice 2 must set the text zoom to 130.
		Shadows.shadowOf(latestDialog()).clickOnItem(2);
		assertEquals(130, web.getSettings().getTextZoom());

		// A second page built afterwards must show the same three toggle states and the same zoom,
		// so these settings outlive the first activity.
		BaseActivity again = content();
		again.openOptionsMenu();
		Menu kept = Shadows.shadowOf(again).getOptionsMenu();
		assertEquals(Arrays.asList("Night mode: on", "Optimize: off", "Images: off"),
				Arrays.asList(kept.findItem(1).getTitle().toString(), kept.findItem(2).getTitle().toString(), kept.findItem(3).getTitle().toString()));
		assertEquals(130, web(again, R.id.content_web).getSettings().getTextZoom());
	}

	@Test
	public void toolbarDragsSnapsHidesAndShares() throws Exception {
		BaseActivity page = content();
		View toolbar = page.findViewById(R.id.content_toolbar), shadow = page.findViewById(R.id.content_toolbar_shadow);
		// The toolbar starts more than 100 px down. A move follows the finger, so 500 to 450 puts
		// the toolbar and its shadow at top - 50, and a drag to -5000 is clamped at 0.
		int top = toolbar.getTop();
		assertTrue(top > 100);
		touch(toolbar, MotionEvent.ACTION_DOWN, 500);
		touch(toolbar, MotionEvent.ACTION_MOVE, 450);
		assertEquals(top - 50, toolbar.getTop());
		assertEquals(top - 50, shadow.getTop());
		touch(toolbar, MotionEvent.ACTION_MOVE, -5000);
		assertEquals(0, toolbar.getTop());
		// Releasing after a drag must not count as the back tap, so the page stays open.
		touch(toolbar, MotionEvent.ACTION_UP, -5000);
		assertFalse(page.isFinishing());
		// A tap on the shadow view hides the toolbar and shows the compact bar, and a touch on the
		// content WebView brings the toolbar back.
		touch(shadow, MotionEvent.ACTION_DOWN, 10);
		touch(shadow, MotionEvent.ACTION_UP, 10);
		assertEquals(View.GONE, toolbar.getVisibility());
		assertEquals(View.VISIBLE, page.findViewById(R.id.content_compact).getVisibility());
		touch(web(page, R.id.content_web), MotionEvent.ACTION_DOWN, 10);
		assertEquals(View.VISIBLE, toolbar.getVisibility());

		// The share button must start ShareActivity with the page title and the item whose
		// actionId is 7.
		page.findViewById(R.id.content_share).performClick();
		Intent share = Shadows.shadowOf(page).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		assertEquals("Welcome page", share.getStringExtra("Title"));
		assertEquals(7, ((ActionItem) share.getSerializableExtra("ActionItem")).actionId);
	}

	@Test
	public void downloadAsksThenHandsTheFileToTheSystem() throws Exception {
		BaseActivity page = content();
		String guide = server.url() + "/web/guide.pdf";
		// onDownloadStart takes url, userAgent, contentDisposition, mimetype and contentLength.
		// After the user confirms, the file URL must be handed on as an ACTION_VIEW intent.
		shadow(page, R.id.content_web).getDownloadListener().onDownloadStart(guide, "", "", "application/pdf", 10);
		AlertDialog confirm = latestDialog();
		assertEquals("Download this file?", Shadows.shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		Intent view = Shadows.shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(guide, view.getDataString());
	}

	@Test
	public void innerWebPageNavigatesRefreshesAndUploads() throws Exception {
		// An item(10, 0) whose sourceId is a full URL is expected to open the inner web page,
		// which calls loadUrl with that URL directly.
		ActionItem item = ActionDispatchTest.item(10, 0);
		String about = server.url() + "/web/about.html", index = server.url() + "/web/index.html";
		item.sourceId = about;
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", item)).setup().get();
		WebView web = web(page, R.id.inner_web);
		WebViewClient client = Shadows.shadowOf(web).getWebViewClient();
		assertEquals(about, Shadows.shadowOf(web).getLastLoadedUrl());
		client.doUpdateVisitedHistory(web, about, false);
		assertFalse(client.shouldOverrideUrlLoading(web, index));
		client.doUpdateVisitedHistory(web, index, false);
		client.onPageFinished(web, index);
		settle(() -> server.pageLoads.contains(index));
		// After onPageFinished the loading view must be gone, the top bar must show, and its title
		// must copy web.getTitle().
		assertEquals(View.GONE, page.findViewById(R.id.inner_loading).getVisibility());
		assertEquals(View.VISIBLE, page.findViewById(R.id.inner_top_bar).getVisibility());
		assertEquals(web.getTitle(), ((android.widget.TextView) page.findViewById(R.id.inner_title)).getText().toString());
		// Back must load the previous page by URL, so getLastLoadedUrl returns to about. Refresh
		// must call reload exactly once.
		page.findViewById(R.id.inner_back).performClick();
		assertEquals(about, Shadows.shadowOf(web).getLastLoadedUrl());
		page.findViewById(R.id.inner_refresh).performClick();
		assertEquals(1, Shadows.shadowOf(web).getReloadInvocations());

		// The one-element array lets the lambda store the URI it receives. openFileChooser must
		// start an ACTION_CHOOSER for a result, and a RESULT_OK with a content URI must reach the
		// callback unchanged.
		Uri[] received = new Uri[1];
		((MyWebChromeClient) Shadows.shadowOf(web).getWebChromeClient()).openFileChooser(uri -> received[0] = uri);
		Intent chooser = Shadows.shadowOf(page).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Uri photo = Uri.parse("content://media/photo/1");
		Shadows.shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(photo));
		assertEquals(photo, received[0]);
	}

	@Test
	public void browserModeGoesBackForwardReloadsAndConfirmsExit() throws Exception {
		HtmlModeConfig config = new HtmlModeConfig();
		config.url = server.url() + "/web/index.html";
		// HtmlModeActivity takes its start URL from the HtmlModeConfig extra and loads it when it
		// is set up.
		HtmlModeActivity browser = Robolectric.buildActivity(HtmlModeActivity.class, new Intent().putExtra("HtmlMode", config)).setup().get();
		assertEquals(config.url, Shadows.shadowOf(browser.webView).getLastLoadedUrl());
		WebViewClient client = Shadows.shadowOf(browser.webView).getWebViewClient();
		String about = server.url() + "/web/about.html";
		assertFalse(client.shouldOverrideUrlLoading(browser.webView, about));
		browser.webView.loadUrl(about);
		// Two history entries are pushed so back and forward have somewhere to go. Each button
		// must call the matching WebView method exactly once.
		Shadows.shadowOf(browser.webView).pushEntryToHistory(config.url);
		Shadows.shadowOf(browser.webView).pushEntryToHistory(about);
		browser.findViewById(R.id.html_back).performClick();
		assertEquals(1, Shadows.shadowOf(browser.webView).getGoBackInvocations());
		browser.findViewById(R.id.html_forward).performClick();
		assertEquals(1, Shadows.shadowOf(browser.webView).getGoForwardInvocations());
		browser.findViewById(R.id.html_reload).performClick();
		assertEquals(1, Shadows.shadowOf(browser.webView).getReloadInvocations());
		View bar = browser.findViewById(R.id.html_bar_bg);
		// A 100 px drag upward on the bar background must leave the bar visible, while a tap
		// without movement must collapse it.
		touch(bar, MotionEvent.ACTION_DOWN, 500);
		touch(bar, MotionEvent.ACTION_MOVE, 400);
		touch(bar, MotionEvent.ACTION_UP, 400);
		assertEquals(View.VISIBLE, browser.findViewById(R.id.html_bar).getVisibility());
		touch(bar, MotionEvent.ACTION_DOWN, 400);
		touch(bar, MotionEvent.ACTION_UP, 400);
		assertEquals(View.VISIBLE, browser.findViewById(R.id.html_collapsed).getVisibility());
		assertTrue(client.shouldOverrideUrlLoading(browser.webView, "actiongroup:1"));
		assertEquals("About us", Shadows.shadowOf(latestDialog()).getItems()[1].toString());
		latestDialog().dismiss();

		// A fresh activity has no history, so back asks whether to exit the app. The negative
		// button must keep it running with RESULT_CANCELED.
		HtmlModeActivity fresh = Robolectric.buildActivity(HtmlModeActivity.class, new Intent().putExtra("HtmlMode", config)).setup().get();
		fresh.findViewById(R.id.html_back).performClick();
		AlertDialog exit = latestDialog();
		assertEquals("Exit the app?", Shadows.shadowOf(exit).getMessage().toString());
		exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(fresh).getResultCode());
		assertFalse(fresh.isFinishing());
	}

	@Test
	public void phoneGapExitDialogCancels() throws Exception {
		HtmlModeConfig config = new HtmlModeConfig();
		config.url = server.url() + "/web/index.html";
		PhoneGap app = Robolectric.buildActivity(PhoneGap.class, new Intent().putExtra("HtmlMode", config)).setup().get();
		// RESULT_OK is set first, so the final check shows that cancelling the exit dialog
		// replaces it with RESULT_CANCELED.
		app.setResult(Activity.RESULT_OK);
		app.onBackPressed();
		AlertDialog exit = latestDialog();
		assertEquals("OK", exit.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(app).getResultCode());
		assertFalse(app.isFinishing());
	}
}
