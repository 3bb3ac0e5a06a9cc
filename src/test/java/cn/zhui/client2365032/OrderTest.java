/*
 * Tests the order screens that BaseActivity shows for action type 10. For the cart (type 44) it
 * checks seller and item rows, per-seller remarks, choosing a receiver and submitting. For buy-now
 * (type 45) it checks the quantity dialog, totals and online payment. Server state is keyed by
 * ServerConfig.loginString: receivers() fills the receiver list, and the carts and orders maps are
 * edited or read directly to set up and check each step. Results from the receiver screens are fed
 * back to the order screen by hand through receiveResult, with the request intent and result code
 * the screens used.
 */
package cn.zhui.client2365032;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ActionItem;
import unnamed.ReceiverInfo;
import unnamed.ServerConfig;

public class OrderTest extends AppTestBase {
	/**
	 * The item carries only action type 10, the screen type and the query parameters passed in
	 * actionParam.
	 */
	static BaseActivity open(int type, String actionParam) {
		ActionItem item = new ActionItem();
		item.actionType = 10;
		item.type = type;
		item.actionParam = actionParam;
		return Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", item)).setup().get();
	}

	/**
	 * Receiver i gets id 90 + i, a mobile of 1390000000 followed by i, and isDefault true only
	 * when i is 0. For two names this gives ids 90 and 91 and mobiles 13900000000 and 13900000001.
	 * The new list replaces any earlier one for the current login.
	 */
	static void receivers(String... names) {
		List<Map<String, String>> list = new ArrayList<>();
		for (int i = 0; i < names.length; i++)
			list.add(new LinkedHashMap<>(Map.of("id", "" + (90 + i), "receiverName", names[i], "mobileNumber", "1390000000" + i,
					"phoneNumber", "", "fullAddress", "Guangdong Guangzhou Tianhe " + i + " Park Road", "isDefault", "" + (i == 0))));
		server.receivers.put(ServerConfig.loginString, list);
	}

	/** Taps the receiver block of order, picks row in the picker it opens, and hands the answer back. */
	static void pickReceiver(BaseActivity order, int row) throws InterruptedException {
		order.findViewById(R.id.order_receiver).performClick();
		settle(() -> Shadows.shadowOf(order).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult request = Shadows.shadowOf(order).getNextStartedActivityForResult();
		// The picker is built from the request intent itself, so it sees what the order screen
		// asked for. The clicked row's position and id are both the row index.
		BaseActivity picker = Robolectric.buildActivity(BaseActivity.class, request.intent).setup().get();
		((ListView) picker.contentLayout.getChildAt(0)).performItemClick(null, row, row);
		assertEquals(10002, Shadows.shadowOf(picker).getResultCode());
		// The result code is checked first, then passed back unchanged together with the picker's
		// result intent.
		Shadows.shadowOf(order).receiveResult(request.intent, 10002, Shadows.shadowOf(picker).getResultIntent());
	}

	static View row(ListView list, int i) {
		// Passes null as the convert view, so no existing row is reused.
		return list.getAdapter().getView(i, null, list);
	}

	static String text(BaseActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void cartShowsSellersAndItemsAndTakesAReceiver() throws Exception {
		// Both maps are cleared for this login before the cart loads. The five expected rows are
		// two seller rows, at positions 0 and 3, with their item rows after each.
		server.receivers.remove(ServerConfig.loginString);
		server.carts.remove(ServerConfig.loginString);
		BaseActivity cart = open(44, "");
		ListView list = cart.findViewById(R.id.order_cart_list);
		settle(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
		assertEquals("¥96.00", ((TextView) row(list, 0).findViewById(R.id.txt_cart_item_price)).getText().toString());
		View bowl = row(list, 1), honey = row(list, 4);
		assertEquals("Blue bowl", ((TextView) bowl.findViewById(R.id.txt_sale_status)).getText().toString());
		assertNotNull(findText(bowl, "Tea towel x1"));
		assertNotNull(findText(bowl, "Hand made, each one differs"));
		assertNotNull(findText(row(list, 2), "4件"));
		assertNotNull(findText(row(list, 2), "¥50.00"));
		assertNotNull(findText(row(list, 3), "Green Farm"));
		assertNotNull(findText(honey, "¥90.00"));
		// a recycled seller row shows and keeps the remark of the seller it now shows
		EditText kiln = row(list, 0).findViewById(R.id.txt_cart_item_remark);
		kiln.setText("Kiln note");
		// The first seller's row is passed back as the convert view for position 3, so the same
		// EditText now shows the farm's empty remark. Binding it to position 0 again brings back
		// Kiln note, so remarks stay with sellers, not with views.
		View farm = list.getAdapter().getView(3, (View) kiln.getParent(), list);
		assertEquals("", kiln.getText().toString());
		kiln.setText("Farm note");
		list.getAdapter().getView(0, farm, list);
		assertEquals("Kiln note", kiln.getText().toString());

		// no receiver on file: submitting asks for one, the address screen opens, and the address added fills the receiver line
		assertEquals(View.VISIBLE, cart.findViewById(R.id.order_no_receiver).getVisibility());
		cart.findViewById(R.id.order_submit).performClick();
		assertEquals("请填写收货地址！", Shadows.shadowOf(latestDialog()).getMessage().toString());
		latestDialog().dismiss();
		cart.findViewById(R.id.order_receiver).performClick();
		ShadowActivity.IntentForResult add = Shadows.shadowOf(cart).getNextStartedActivityForResult();
		// With no receiver on file, the receiver tap opens the action type 211 screen for a
		// result. Result 10003 with a ReceiverInfo extra fills the line from the name and
		// phoneNumber, separated by two spaces.
		assertEquals(211, ((ActionItem) add.intent.getSerializableExtra("ActionItem")).actionType);
		ReceiverInfo added = new ReceiverInfo();
		added.receiverName = "Li Lei";
		added.phoneNumber = "020-1234";
		added.fullAddress = "Guangdong Shenzhen Futian 2 Sea Road";
		Shadows.shadowOf(cart).receiveResult(add.intent, 10003, new Intent().putExtra("ReceiverInfo", added));
		assertEquals("Consignee Li Lei  020-1234", text(cart, R.id.order_receiver_name));
		assertEquals(View.GONE, cart.findViewById(R.id.order_no_receiver).getVisibility());

		receivers("Han Mei", "Wang Fang");
		server.carts.put(ServerConfig.loginString, new java.util.concurrent.ConcurrentHashMap<>(Map.of("5201", 2)));
		BaseActivity again = open(44, "");
		// The first receiver is the default one, so it shows with its mobile number once the
		// screen loads.
		settle(() -> text(again, R.id.order_receiver_name).equals("Consignee Han Mei  13900000000"));
		pickReceiver(again, 1);
		assertEquals("Consignee Wang Fang  13900000001", text(again, R.id.order_receiver_name));
		assertEquals("Guangdong Guangzhou Tianhe 1 Park Road", text(again, R.id.order_receiver_address));

		// a failed submit, then one with the remark cleared: the farm takes no payment online, the done screen opens
		ListView rows = again.findViewById(R.id.order_cart_list);
		EditText remark = row(rows, 0).findViewById(R.id.txt_cart_item_remark);
		remark.setText("Ring first & knock");
		// Emptying the server cart makes the submission fail with the empty-cart message, even
		// though the screen still lists the item.
		server.carts.get(ServerConfig.loginString).clear();
		again.findViewById(R.id.order_submit).performClick();
		assertEquals("Your cart is empty", Shadows.shadowOf(latestDialog()).getMessage().toString());
		latestDialog().dismiss();
		server.carts.get(ServerConfig.loginString).put("5201", 2);
		remark.setText("");
		// After 5201 × 2 is restored and the remark cleared, the submission adds one order. It
		// also starts the action type 200003 screen for a result and sets result code 10009 on the
		// order screen.
		int orders = server.orders.size();
		again.findViewById(R.id.order_submit).performClick();
		Intent done = submitted(again);
		assertEquals(200003, ((ActionItem) done.getSerializableExtra("ActionItem")).actionType);
		assertEquals(10009, Shadows.shadowOf(again).getResultCode());
		assertEquals(orders + 1, server.orders.size());
		Map<String, String> order = server.orders.values().stream().max(java.util.Comparator.comparing(o -> o.get("tradeId"))).get();
		// The newest order is the one with the largest tradeId string. Its expected parts are:
		// items 5201x2, total 90.00, receiver 91 (the second receiver picked above), and an empty
		// comment because the remark was cleared, hence the trailing space.
		assertEquals("5201x2 90.00 91 ", order.get("items") + " " + order.get("total") + " " + order.get("receiverId") + " " + order.get("comment"));
		// A successful submission also empties this login's server cart.
		assertEquals(0, server.carts.get(ServerConfig.loginString).size());
	}

	static Intent submitted(BaseActivity order) throws InterruptedException {
		// Waits for an activity started for a result, removes it from the queue and returns its
		// intent.
		settle(() -> Shadows.shadowOf(order).peekNextStartedActivityForResult() != null);
		return Shadows.shadowOf(order).getNextStartedActivityForResult().intent;
	}
	@Test
	public void buyNowTakesAReceiverAndAQuantityWithinStock() throws Exception {
		receivers("Han Mei", "Wang Fang");
		BaseActivity buy = open(45, "&ItemId=5101&BuyCount=1");
		// With a count of 1, the formula in the comment below gives 1 × 38 − 5 + 8 = 41, the first
		// total.
		settle(() -> text(buy, R.id.order_total).equals("¥41.00"));
		// On this screen the name and mobile sit in separate views, unlike the cart's combined
		// receiver line.
		assertEquals("Han Mei", text(buy, R.id.order_receiver_name));
		pickReceiver(buy, 1);
		assertEquals("Wang Fang", text(buy, R.id.order_receiver_name));
		assertEquals("13900000001", text(buy, R.id.order_receiver_mobile));

		// stock 5: plus stops there, a typed or pasted count is cut to it; OK keeps it (5 x 38 - 5 + 8)
		buy.findViewById(R.id.order_quantity).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		EditText count = dialog.findViewById(R.id.range_value);
		// Six plus taps from 1 would reach 7, but the count stops at the stock of 5.
		for (int i = 0; i < 6; i++)
			dialog.findViewById(R.id.range_plus).performClick();
		assertEquals("5", count.getText().toString());
		dialog.findViewById(R.id.range_minus).performClick();
		assertEquals("4", count.getText().toString());
		count.setText("99");
		assertEquals("5", count.getText().toString());
		// This value is beyond the int range, yet it is still cut to 5 rather than rejected.
		count.setText("123456789012");
		assertEquals("5", count.getText().toString());
		dialog.findViewById(R.id.weshop_ord_submit_qty_action_ok).performClick();
		assertEquals("5", text(buy, R.id.order_count));
		assertEquals("¥193.00", text(buy, R.id.order_total));

		// cancel keeps the old count, and the dialog shows it again when reopened
		buy.findViewById(R.id.order_quantity).performClick();
		dialog.findViewById(R.id.range_minus).performClick();
		dialog.findViewById(R.id.range_minus).performClick();
		dialog.findViewById(R.id.weshop_ord_submit_qty_action_cancel).performClick();
		assertEquals("5", text(buy, R.id.order_count));
		buy.findViewById(R.id.order_quantity).performClick();
		// Reopening reuses the same dialog and EditText, which show the kept count 5, not the 3
		// reached before cancel.
		assertEquals("5", count.getText().toString());
		dialog.findViewById(R.id.weshop_ord_submit_qty_action_ok).performClick();
		assertEquals("¥193.00", text(buy, R.id.order_total));

		// the studio takes payment online: the pay screen opens with the trade
		((EditText) buy.findViewById(R.id.order_comment)).setText("Gift wrap");
		buy.findViewById(R.id.order_submit).performClick();
		Intent pay = submitted(buy);
		assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
		// The pay intent carries toUID 3001 and the trade id TID, which keys the order in
		// server.orders. That order records 5 of item 5101, the total 193.00, receiver 91 and the
		// typed comment.
		assertEquals(3001L, pay.getLongExtra("toUID", 0));
		Map<String, String> order = server.orders.get("" + pay.getLongExtra("TID", 0));
		assertEquals("5101x5 193.00 91 Gift wrap", order.get("items") + " " + order.get("total") + " " + order.get("receiverId") + " " + order.get("comment"));
	}
}
