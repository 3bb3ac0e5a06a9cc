/*
 * Tests ActionDispatcher.runAction from a BaseActivity host: for each action type, which screen or
 * outside intent starts and which extra it carries, plus WeChat shares recorded by
 * MyApplication.wxApi, a form submit and its uiControl, the choices offered after a failed load,
 * and run actions showing the server's message. item() builds an action with the given type and id
 * titled "Item <type>"; run() dispatches one and waits for the intent it starts.
 */
package cn.zhui.client2365032;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;

import com.google.zxing.client.android.CaptureActivity;
import com.tencent.mm.sdk.openapi.SendMessageToWX;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.PageResult;
import unnamed.ServerPage;

public class ActionDispatchTest extends AppTestBase {
	static ActionItem item(int type, int id) {
		ActionItem item = new ActionItem();
		item.actionType = type;
		item.actionId = id;
		item.title = "Item " + type;
		return item;
	}

	BaseActivity host() {
		return Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", item(10, 7))).setup().get();
	}

	/** Runs item from a screen and returns the intent it started. */
	Intent run(BaseActivity host, ActionItem item) throws Exception {
		ActionDispatcher.runAction(host, item, null);
		// Dispatch may finish on another thread, so the test waits until something has started,
		// then takes it off the queue so the next run sees only its own intent.
		settle(() -> Shadows.shadowOf(host).peekNextStartedActivity() != null);
		return Shadows.shadowOf(host).getNextStartedActivity();
	}

	@Test
	public void eachTypeReachesItsScreen() throws Exception {
		BaseActivity host = host();
		assertEquals("Item 10", ((ActionItem) run(host, item(10, 7)).getSerializableExtra("ActionItem")).title);
		assertEquals("Welcome page", ((ServerPage) run(host, item(1, 7)).getSerializableExtra("Page")).title);
		ActionItem module = item(0, 0);
		module.moduleId = 5;
		module.requestType = 1;
		// A module action (type 0) is told apart by moduleId and requestType; its result comes
		// back under ModulePage.
		module.actionParam = "&ModuleID=5";
		Intent modulePage = run(host, module);
		assertEquals("Modules", ((PageResult) modulePage.getSerializableExtra("ModulePage")).title);
		// Feeding the started intent to a new host checks that the module page is shown as the
		// first view of the content.
		BaseActivity shown = Robolectric.buildActivity(BaseActivity.class, modulePage).setup().get();
		assertTrue(shown.contentLayout.getChildAt(0) instanceof cn.zhui.client2365032.view.ModulePageView);
		assertNotNull(run(host, item(220, 0)).getSerializableExtra("Comment"));
		assertEquals("Feedback", ((ServerPage) run(host, item(3, 21)).getSerializableExtra("ApiFormShowList")).title);
		assertNotNull(run(host, item(210, 0)).getSerializableExtra("ReceiverInfo"));
		ActionItem call = item(100, 0);
		call.sourceId = "10086";
		// Type 100 turns sourceId into a tel: URI.
		assertEquals("tel:10086", run(host, call).getDataString());
		ActionItem web = item(101, 0);
		web.sourceId = server.url() + "/web/index.html";
		assertEquals(Intent.ACTION_VIEW, run(host, web).getAction());
		assertEquals(CaptureActivity.class.getName(), run(host, item(103, 0)).getComponent().getClassName());
		// Type 234 is started for a result, so it is read with getNextStartedActivityForResult and
		// its exact request code checked.
		ActionDispatcher.runAction(host, item(234, 0), null);
		assertEquals(60235, Shadows.shadowOf(host).getNextStartedActivityForResult().requestCode);
	}

	@Test
	public void wechatSharesGoToTheStandIn() throws Exception {
		BaseActivity host = host();
		for (int type : new int[] { 104, 105 }) {
			ActionItem share = item(type, 0);
			share.sourceId = server.url() + "/web/index.html";
			share.imageUrl = server.url() + "/images/share.png";
			// Clearing the last request first lets settle wait for this share's own request.
			MyApplication.wxApi.lastRequest = null;
			ActionDispatcher.runAction(host, share, null);
			settle(() -> MyApplication.wxApi.lastRequest != null);
			SendMessageToWX.Req req = MyApplication.wxApi.lastRequest;
			assertEquals(share.sourceId, req.message.mediaObject.webpageUrl);
			assertEquals("Item " + type, req.message.title);
			assertTrue(req.message.thumbData.length > 0);
			// Type 105 goes to the timeline and 104 to a chat session.
			assertEquals(type == 105 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession, req.scene);
		}
	}

	@Test
	public void formSubmitShowsTheResultAndAppliesItsUiControl() throws Exception {
		BaseActivity host = host();
		int forms = server.forms.size();
		ActionItem form = item(4, 21);
		form.uiControl = 1;
		ActionDispatcher.runAction(host, form, null);
		// Waits both for the server to receive one more form and for the dialog reporting it.
		settle(() -> server.forms.size() > forms && latestMessage().startsWith("Received"));
		AlertDialog dialog = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
		// Closing the result dialog with its negative button finishes the host; that is what
		// uiControl 1 brings about here.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(host.isFinishing());
	}

	@Test
	public void failedLoadOffersTheServersActions() throws Exception {
		BaseActivity host = host();
		// Action id 99 fails to load, and the failure dialog lists the server's actions as items
		// once they arrive.
		ActionDispatcher.runAction(host, item(1, 99), null);
		AlertDialog dialog = latestDialog();
		settle(() -> Shadows.shadowOf(dialog).getItems() != null);
		assertEquals("Try again", Shadows.shadowOf(dialog).getItems()[0].toString());
		Shadows.shadowOf(dialog).clickOnItem(1);
		Intent home = Shadows.shadowOf(host).getNextStartedActivity();
		assertEquals(7, ((ActionItem) home.getSerializableExtra("ActionItem")).actionId);
	}

	@Test
	public void runActionsShowTheServersMessage() throws Exception {
		BaseActivity host = host();
		ActionDispatcher.runAction(host, item(231, 31), null);
		settle(() -> latestMessage().startsWith("Like done"));
		// Run action 31 is recorded once on the server; the unknown id 999 is not recorded and
		// gets the server's message instead.
		assertEquals(Integer.valueOf(1), server.runs.get("31"));
		ActionDispatcher.runAction(host, item(231, 999), null);
		settle(() -> latestMessage().equals("No action 999"));
		assertEquals(null, server.runs.get("999"));
	}

	static String latestMessage() {
		android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		// Returns "" unless the latest dialog is a showing AlertDialog, so settle can poll before
		// any dialog exists.
		return d instanceof AlertDialog && d.isShowing() ? String.valueOf(Shadows.shadowOf((AlertDialog) d).getMessage()) : "";
	}
}
