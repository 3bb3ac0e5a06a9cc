/*
 * Tests of the shop's order flow against the shared test server, with PayPlugin standing in as the
 * payment side. They cover paying an order in WeShopPayActivity and PaylistActivity, the
 * order-done screen, uploading evaluation pictures, sending a dispute, following an order's
 * logistics and paging through comments. The static helpers build a host page, seed an unpaid
 * order, read a page's first content child as a ListView, and tap the first pay type. PayPlugin's
 * paid flag and the seeded order live in shared static state, so the @After method resets both.
 * Many steps finish asynchronously, so each test waits on a condition through settle before
 * asserting.
 */
package cn.zhui.client2365032;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client2365032.component.LayoutRelative;
import cn.zhui.client2365032.view.WeShopCommentListView;
import payment.PayPlugin;
import unnamed.*;

public class ShopOrderTest extends AppTestBase {
	@After
	public void unpaid() {
		// Without this reset, a test that set the plugin to pay or seeded order 60001 would change
		// what the next test sees.
		PayPlugin.setPaid(false);
		server.orders.remove("60001");
	}

	/** An unpaid order of the device's, kept as the server keeps an order placed; taken off after the test. */
	static void unpaidOrder() {
		// The Map.of values are copied into a HashMap because Map.of is immutable; loginStr ties
		// the order to this device's current login.
		server.orders.put("60001", new java.util.HashMap<>(java.util.Map.of("tradeId", "60001", "loginStr", ServerConfig.loginString, "items", "5101x1",
				"total", "41.00", "status", "unpaid")));
	}

	static BaseActivity host() {
		return Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", ActionDispatchTest.item(10, 7))).setup().get();
	}

	static ListView list(Activity a) {
		// Assumes the page puts its list as the first child of contentLayout; any other view there
		// throws ClassCastException.
		return (ListView) ((BaseActivity) a).contentLayout.getChildAt(0);
	}

	/** Picks pay type 1 (as a tap on its row) and waits for the plugin's answer. */
	static void payByAlipay(Activity a, int orders) throws Exception {
		ListView types = a.findViewById(R.id.pay_types);
		// Exactly two pay types are expected. `orders` is the plugin's order count before the tap,
		// and each call to the plugin adds one, so the wait ends when that call has been made.
		assertEquals(2, types.getAdapter().getCount());
		types.getAdapter().getView(0, null, types).performClick();
		settle(() -> PayPlugin.orders.size() == orders + 1);
	}

	@Test
	public void payingAShopOrder() throws Exception {
		// Order 5001 is not on the server, so both pay types fail: row 0 ends with a pay response
		// carrying the server's message, row 1 with the pay_error toast.
		WeShopPayActivity unknown = Robolectric.buildActivity(WeShopPayActivity.class, new Intent().putExtra("TID", 5001L)).setup().get();
		ListView types = unknown.findViewById(R.id.pay_types);
		types.getAdapter().getView(0, null, types).performClick();
		settle(() -> WeShopPayActivity.getPayResponse(unknown) != null);
		assertEquals("No order 5001", WeShopPayActivity.getPayResponse(unknown).status.message);
		types.getAdapter().getView(1, null, types).performClick();
		// The toast is read only after the progress dialog has closed, so it is the failure's
		// toast.
		settle(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(unknown.getString(R.string.pay_error), ShadowToast.getTextOfLatestToast());
		unpaidOrder();
		Intent start = new Intent().putExtra("TID", 60001L).putExtra("toUID", 2001L);
		WeShopPayActivity pay = Robolectric.buildActivity(WeShopPayActivity.class, start).setup().get();
		int orders = PayPlugin.orders.size();
		payByAlipay(pay, orders);
		// The plugin receives an order string that starts with the trade id, an empty TIDs field
		// and the seeded order's total.
		assertTrue(PayPlugin.orders.get(orders).startsWith("TID=60001&TIDs=&total=41.00&"));
		assertEquals(pay.getString(R.string.pay_sign_failed), ShopTest.message());
		// While the plugin is unpaid, signing fails and the pay screen stays open so the user can
		// pick again.
		assertFalse(pay.isFinishing());
		latestDialog().dismiss();
		// Leaving asks for confirmation; its positive button closes the pay screen and opens the
		// done screen with the unpaid text.
		pay.findViewById(R.id.pay_leave).performClick();
		latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		WeShopPayActivity left = pay;
		settle(() -> left.isFinishing());
		BaseActivity done = next(pay, BaseActivity.class);
		assertTrue(findText(done.contentLayout, done.getString(R.string.finish_unpaid)) != null);

		pay = Robolectric.buildActivity(WeShopPayActivity.class, start).setup().get();
		// Second round on a fresh pay screen, this time with the plugin set to pay.
		PayPlugin.setPaid(true);
		// the UnionPay-shaped answer carries no sign: it is handed on as it comes and does not pass
		while (Shadows.shadowOf(pay).getNextStartedActivityForResult() != null)
			; // the done screen started before, for a result too
		types = pay.findViewById(R.id.pay_types);
		types.getAdapter().getView(1, null, types).performClick();
		WeShopPayActivity union = pay;
		settle(() -> Shadows.shadowOf(union).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult plugin = Shadows.shadowOf(pay).getNextStartedActivityForResult();
		// Runs PayPlugin on the intent the pay screen sent and hands its result code and intent
		// back, as the system would after the plugin finished.
		PayPlugin answer = Robolectric.buildActivity(PayPlugin.class, plugin.intent).setup().get();
		Shadows.shadowOf(pay).receiveResult(plugin.intent, Shadows.shadowOf(answer).getResultCode(), Shadows.shadowOf(answer).getResultIntent());
		assertEquals("success", ShopTest.message());
		// The dialog says success, yet the pay screen is expected to stay open.
		assertFalse(pay.isFinishing());
		latestDialog().dismiss();
		// The count is orders + 2 because the first round's call and the row 1 call each added one
		// order.
		payByAlipay(pay, orders + 2);
		WeShopPayActivity paid = pay;
		// A paid order closes the pay screen and the done screen shows the paid text instead.
		settle(() -> paid.isFinishing());
		done = next(pay, BaseActivity.class);
		assertTrue(findText(done.contentLayout, done.getString(R.string.finish_paid)) != null);
	}

	@Test
	public void payListPaysThroughPayGet() throws Exception {
		BaseActivity host = host();
		ActionItem item = new ActionItem();
		// Action type 15 with id 41 opens PaylistActivity; uiControl is set to 3 here.
		item.actionType = 15;
		item.actionId = 41;
		item.uiControl = 3;
		ActionDispatcher.runAction(host, item, null);
		PaylistActivity pay = next(host, PaylistActivity.class);
		// The first attempt goes to a local port with nothing listening, so it fails with the
		// pay_error toast.
		ServerConfig.serverUrl = "http://127.0.0.1:1";
		ListView types = pay.findViewById(R.id.pay_types);
		types.getAdapter().getView(1, null, types).performClick();
		settle(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(pay.getString(R.string.pay_error), ShadowToast.getTextOfLatestToast());
		ServerConfig.serverUrl = server.url();
		int orders = PayPlugin.orders.size();
		payByAlipay(pay, orders);
		// The pay request sent to the server carries the ActionID taken from the item.
		assertEquals("41", server.payRequests.get(server.payRequests.size() - 1).get("ActionID"));
		assertEquals(pay.getString(R.string.pay_sign_failed), ShopTest.message());
		latestDialog().dismiss();
		PayPlugin.setPaid(true);
		payByAlipay(pay, orders + 1);
		settle(() -> pay.isFinishing());
		// A paid order finishes the pay list with result code 3.
		assertEquals(3, Shadows.shadowOf(pay).getResultCode());
	}

	@Test
	public void orderDoneFollowsGoesHomeAndSubmits() throws Exception {
		ActionItem item = new ActionItem();
		item.actionType = 200003;
		BaseActivity done = Robolectric.buildActivity(BaseActivity.class,
				new Intent().putExtra("ActionItem", item).putExtra("buyok", true).putExtra("toUID", 2001L)).setup().get();
		done.findViewById(R.id.finish_follow).performClick();
		// The follow is recorded on the server under this device's login string.
		settle(() -> server.follows.getOrDefault(ServerConfig.loginString, java.util.List.of()).contains("2001"));
		// Cleared so the next started activity read is the one the home button starts.
		Shadows.shadowOf(done).clearNextStartedActivities();
		done.findViewById(R.id.finish_home).performClick();
		assertEquals(main.class.getName(), Shadows.shadowOf(done).getNextStartedActivity().getComponent().getClassName());
		int submits = server.runs.getOrDefault("232", 0);
		done.findViewById(R.id.finish_submit).performClick();
		// With no unpaid order for this login, submit reports that there is nothing to submit and
		// runs no action.
		settle(() -> ActionDispatchTest.latestMessage().equals("No order to submit"));
		unpaidOrder();
		done.findViewById(R.id.finish_submit).performClick();
		// After an order is seeded, submit runs action 232 exactly once on the server and sets
		// result code 1.
		settle(() -> server.runs.getOrDefault("232", 0) == submits + 1);
		assertEquals(1, Shadows.shadowOf(done).getResultCode());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void evaluationUploadsPicturesWithProgress() throws Exception {
		File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, "a.jpg"))) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		Files.writeString(new File(dir, "b.jpg").toPath(), "not a picture");
		BaseActivity evaluation = ShopTest.open(200006, "", new Intent());
		ListView rows = list(evaluation);
		// Row 0 starts the file picker for a result.
		rows.getAdapter().getView(0, null, rows).performClick();
		ShadowActivity.IntentForResult pick = Shadows.shadowOf(evaluation).getNextStartedActivityForResult();
		BaseActivity picker = Robolectric.buildActivity(BaseActivity.class, pick.intent).setup().get();
		// The picker's file list is the second child of its first content child.
		ListView files = (ListView) ((android.view.ViewGroup) picker.contentLayout.getChildAt(0)).getChildAt(1);
		files.setItemChecked(0, true);
		files.setItemChecked(1, true);
		findText(picker.contentLayout, "Done").performClick();
		int kept = server.pictures.size();
		Shadows.shadowOf(evaluation).receiveResult(pick.intent, Activity.RESULT_OK, Shadows.shadowOf(picker).getResultIntent());
		EvaluationAdapter adapter = (EvaluationAdapter) rows.getAdapter();
		// Three rows are expected, the two pictures and a last row that starts the picker again.
		// The first upload reaches 100 and the second is marked failed, so the server keeps one
		// more picture.
		settle(() -> adapter.getCount() == 3 && adapter.getPicture(0).progress == 100 && adapter.getPicture(1).failed == 1);
		assertEquals(0, adapter.getPicture(0).failed);
		assertEquals("a.jpg: 100%", ((TextView) adapter.getView(0, null, rows)).getText().toString());
		assertEquals("b.jpg: failed", ((TextView) adapter.getView(1, null, rows)).getText().toString());
		assertEquals(kept + 1, server.pictures.size());
		rows.getAdapter().getView(2, null, rows).performClick();
		pick = Shadows.shadowOf(evaluation).getNextStartedActivityForResult();
		picker = Robolectric.buildActivity(BaseActivity.class, pick.intent).setup().get();
		files = (ListView) ((android.view.ViewGroup) picker.contentLayout.getChildAt(0)).getChildAt(1);
		// The picker opens with the current choice already checked; unchecking both and pressing
		// Done leaves only the picker row.
		assertTrue(files.isItemChecked(0));
		files.setItemChecked(0, false);
		files.setItemChecked(1, false);
		findText(picker.contentLayout, "Done").performClick();
		Shadows.shadowOf(evaluation).receiveResult(pick.intent, Activity.RESULT_OK, Shadows.shadowOf(picker).getResultIntent());
		assertEquals(1, rows.getCount());
	}

	@Test
	public void disputeIsSentAndKept() throws Exception {
		BaseActivity host = host();
		ActionItem item = new ActionItem();
		item.actionType = 244;
		// Action type 244 opens WeShopArgueActivity, which reads the trade id from the TID
		// parameter.
		item.actionParam = "&TID=5001";
		ActionDispatcher.runAction(host, item, null);
		WeShopArgueActivity argue = next(host, WeShopArgueActivity.class);
		argue.findViewById(R.id.argue_submit).performClick();
		// Submitting with no text shows a toast and keeps the screen open.
		settle(() -> "Please describe the problem".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(argue.isFinishing());
		((TextView) argue.findViewById(R.id.argue_text)).setText("Broken lid");
		argue.findViewById(R.id.argue_submit).performClick();
		settle(() -> argue.isFinishing());
		// The server receives TID from the action parameter and msg from the text box.
		assertEquals("5001", server.argues.get(server.argues.size() - 1).get("TID"));
		assertEquals("Broken lid", server.argues.get(server.argues.size() - 1).get("msg"));
		item.actionParam = "&TID=9";
		WeShopArgueActivity unknown = Robolectric.buildActivity(WeShopArgueActivity.class, new Intent().putExtra("ActionItem", item)).setup().get();
		((TextView) unknown.findViewById(R.id.argue_text)).setText("Lost");
		unknown.findViewById(R.id.argue_submit).performClick();
		// For an order the server does not know, its error message comes back as a toast.
		settle(() -> "No order 9".equals(ShadowToast.getTextOfLatestToast()));
		ServerConfig.serverUrl = "http://127.0.0.1:1";
		unknown.findViewById(R.id.argue_submit).performClick();
		// With the server unreachable the toast reads "Network error" and the progress dialog is
		// closed.
		settle(() -> "Network error".equals(ShadowToast.getTextOfLatestToast()) && !ShadowDialog.getLatestDialog().isShowing());
		WeShopArgueActivity closing = Robolectric.buildActivity(WeShopArgueActivity.class, new Intent().putExtra("ActionItem", item)).setup().get();
		closing.findViewById(R.id.argue_close).performClick();
		// Close finishes the screen at once, with no request to the server.
		assertTrue(closing.isFinishing());
	}

	@Test
	public void myOrdersOpenTheirLogisticsNewestFirst() throws Exception {
		main home = MainTest.start();
		// Waits until main has stored a login string in its "login" preferences, then links that
		// login to a shop phone so the server's orders belong to it.
		settle(() -> !home.getSharedPreferences("login", 0).getString("loginstr", "").equals(""));
		server.shopLogins.put(ServerConfig.loginString, "13800138000");
		android.widget.GridView groups = home.findViewById(R.id.main_group_grid);
		// The first group tile opens the explore page, whose "My orders" tab opens the order list.
		groups.performItemClick(groups.getAdapter().getView(0, null, groups), 0, 0);
		BaseActivity explore = next(home, BaseActivity.class);
		findText(explore.findViewById(R.id.base_tabs), "My orders").performClick();
		BaseActivity orders = next(explore, BaseActivity.class);
		ListView rows = list(orders);
		settle(() -> rows.getAdapter() != null);
		assertEquals(2, rows.getAdapter().getCount());
		// Each row's text joins the order id, item name, price and status.
		assertEquals("5001 Blue teapot 59.00 Shipped", rows.getAdapter().getItem(0));
		rows.performItemClick(null, 0, 0);
		BaseActivity logistic = next(orders, BaseActivity.class);
		ListView traces = list(logistic);
		settle(() -> traces.getAdapter() != null);
		// Four trace rows are expected. The newest comes first, with white text and its status
		// view shown, while older rows hide the status view.
		assertEquals(4, traces.getAdapter().getCount());
		android.view.View newest = traces.getAdapter().getView(0, null, traces);
		assertEquals("Courier Wang is on the way", ((TextView) newest.findViewById(R.id.logistic_content)).getText().toString());
		assertEquals("08:20", ((TextView) newest.findViewById(R.id.logistic_time)).getText().toString());
		assertEquals(logistic.getResources().getColor(android.R.color.white), ((TextView) newest.findViewById(R.id.logistic_content)).getCurrentTextColor());
		android.view.View older = traces.getAdapter().getView(1, null, traces);
		assertEquals("Arrived at Hangzhou hub", ((TextView) older.findViewById(R.id.logistic_content)).getText().toString());
		assertEquals(android.view.View.GONE, older.findViewById(R.id.logistic_status).getVisibility());
	}

	@Test
	public void commentsShowInTheirScreenAndInlineAndLoadMore() throws Exception {
		BaseActivity host = host();
		ActionItem item = new ActionItem();
		item.actionType = 220;
		item.actionParam = "&ItemID=1";
		ActionDispatcher.runAction(host, item, null);
		BaseActivity screen = next(host, BaseActivity.class);
		ListView comments = list(screen);
		// The screen shows 21 rows; tapping row 20, the last, loads more until the count reaches
		// 24.
		assertEquals(21, comments.getAdapter().getCount());
		comments.getAdapter().getView(20, null, comments).performClick();
		settle(() -> comments.getAdapter().getCount() == 24);
		LayoutRelative box = new LayoutRelative(host);
		// The two -1 arguments are MATCH_PARENT; the task is expected to add one
		// WeShopCommentListView to box with the same first page of 21 rows.
		new LoadCommentsTask(host, item, -1, null, box, new RelativeLayout.LayoutParams(-1, -1)).execute();
		settle(() -> box.getChildCount() == 1);
		assertEquals(21, ((WeShopCommentListView) box.getChildAt(0)).getAdapter().getCount());
	}
}
