/*
 * Tests the shop's phone login screen, the receiver address editor and its list, and a chat
 * message screen, all against the shared test server. `open` builds a BaseActivity from an
 * ActionItem with the given type and parameter, carried on the caller's Intent so other extras
 * ride along. `type` fills an EditText and `message` reads the latest dialog's message. `pick`
 * picks one name in the region picker once it has loaded.
 */
package cn.zhui.client2365032;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.PageLoader;
import unnamed.ReceiverAddress;
import unnamed.ReceiverInfo;
import unnamed.ServerConfig;

public class ShopTest extends AppTestBase {
	static BaseActivity open(int actionType, String actionParam, Intent extras) {
		ActionItem item = new ActionItem();
		item.actionType = actionType;
		item.actionParam = actionParam;
		// The caller's Intent gets the ActionItem added in place, so extras it already holds reach
		// the activity too.
		return Robolectric.buildActivity(BaseActivity.class, extras.putExtra("ActionItem", item)).setup().get();
	}

	static void type(BaseActivity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static String message() throws InterruptedException {
		return Shadows.shadowOf(latestDialog()).getMessage().toString();
	}

	@Test
	public void phoneLoginWithTheIssuedCode() throws Exception {
		// Removing this login's shop link makes the login screen show the not-logged-in line.
		server.shopLogins.remove(ServerConfig.loginString);
		BaseActivity login = open(236, "", new Intent());
		TextView line = login.findViewById(R.id.weshop_user_line);
		settle(() -> line.getText().toString().equals(login.getString(R.string.not_logged_in)));
		Button send = login.findViewById(R.id.weshop_send_code);
		type(login, R.id.weshop_phone, "13800138000");
		send.performClick();
		// Sending a code makes the server store one for the phone and turns the button into a
		// disabled countdown.
		settle(() -> server.codes.containsKey("13800138000") && send.getText().toString().startsWith("Resend in "));
		assertFalse(send.isEnabled());
		type(login, R.id.weshop_code, "1");
		login.findViewById(R.id.weshop_login).performClick();
		// A wrong code is reported in a dialog and leaves the login unchanged.
		assertEquals("Wrong code for 13800138000", message());
		latestDialog().dismiss();
		// The code the server issued logs in and links the device's login string to the phone.
		type(login, R.id.weshop_code, server.codes.get("13800138000"));
		login.findViewById(R.id.weshop_login).performClick();
		assertEquals("Welcome, Shopper 8000", message());
		assertEquals("13800138000", server.shopLogins.get(ServerConfig.loginString));
		// the login check after the message runs while the countdown still counts
		settle(() -> line.getText().toString().equals("Shopper 8000 (13800138000)") && !send.isEnabled());
		assertEquals("13800138000", MyApplication.userInfo.phone);
	}

	@Test
	public void loginCheckShowsTheUserAndItsLinksOpen() throws Exception {
		// Seeds a shop user and links this login to it, so the login check finds a user and shows
		// its nickname and phone.
		Map<String, String> user = new LinkedHashMap<>(Map.of("userId", "7", "phone", "13900000001", "nickName", "Ann"));
		server.shopUsers.put("13900000001", user);
		server.shopLogins.put(ServerConfig.loginString, "13900000001");
		BaseActivity login = open(236, "", new Intent());
		TextView line = login.findViewById(R.id.weshop_user_line);
		settle(() -> line.getText().toString().equals("Ann (13900000001)"));
		int[] links = { R.id.weshop_first_link, R.id.weshop_second_link };
		String[] titles = { "Shop notice", "Help" };
		for (int i = 0; i < 2; i++) {
			login.findViewById(links[i]).performClick();
			BaseActivity page = next(login, BaseActivity.class);
			// Each link opens a page whose content and title appear only after it loads.
			settle(() -> page.contentLayout.getChildCount() > 0 && page.findViewById(R.id.base_content) != null);
			String title = titles[i];
			settle(() -> page.titleBar.titleText.getText().toString().equals(title));
		}
	}

	/** Picks name in the city picker's list once it shows. */
	static void pick(BaseActivity picker, String name) throws InterruptedException {
		ListView list = (ListView) picker.contentLayout.getChildAt(0);
		// A one-element array lets the lambda record the index; -1 means not found yet, and the
		// last matching row wins.
		int[] at = { -1 };
		settle(() -> {
			for (int i = 0; i < list.getAdapter().getCount(); i++)
				if (list.getAdapter().getItem(i).equals(name))
					at[0] = i;
			return at[0] >= 0;
		});
		// Tapping a name makes the picker load the next level or, after the last level, finish
		// with the result.
		list.performItemClick(null, at[0], at[0]);
	}

	@Test
	public void receiverAddressIsAddedThenModified() throws Exception {
		BaseActivity add = open(211, "", new Intent().putExtra("IsModify", false).putExtra("IsFirst", true));
		// Saving before a region is chosen shows a toast and keeps the screen open.
		add.findViewById(R.id.address_save).performClick();
		assertEquals("Please choose the region", ShadowToast.getTextOfLatestToast());
		add.findViewById(R.id.address_region).performClick();
		settle(() -> Shadows.shadowOf(add).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult request = Shadows.shadowOf(add).getNextStartedActivityForResult();
		BaseActivity picker = Robolectric.buildActivity(BaseActivity.class, request.intent).setup().get();
		for (String name : new String[] { "Guangdong", "Guangzhou", "Tianhe" })
			pick(picker, name);
		settle(picker::isFinishing);
		// The picker's result is handed back as the system would after it finished.
		Shadows.shadowOf(add).receiveResult(request.intent, Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
		assertEquals("Tianhe", ((TextView) add.findViewById(R.id.address_district)).getText().toString());
		type(add, R.id.address_detail, "1 Park Road");
		type(add, R.id.address_name, "Li Lei");
		type(add, R.id.address_mobile, "13800138000");
		type(add, R.id.address_postcode, "510000");
		add.findViewById(R.id.address_save).performClick();
		settle(add::isFinishing);
		// A saved new address returns result code 10003 and a ReceiverInfo whose full address
		// joins the three region names and the detail line.
		assertEquals(10003, Shadows.shadowOf(add).getResultCode());
		ReceiverInfo added = (ReceiverInfo) Shadows.shadowOf(add).getResultIntent().getSerializableExtra("ReceiverInfo");
		assertEquals("Guangdong Guangzhou Tianhe 1 Park Road", added.fullAddress);

		// a long press on the receivers screen's row opens it for modifying; the row shows the modified address
		BaseActivity host = ShopOrderTest.host();
		// Action type 210 starts the receivers list for a result; its Intent carries the stored
		// addresses as a ReceiverAddress.
		ActionDispatcher.runAction(host, ActionDispatchTest.item(210, 0), null);
		settle(() -> Shadows.shadowOf(host).peekNextStartedActivityForResult() != null);
		BaseActivity receivers = Robolectric.buildActivity(BaseActivity.class, Shadows.shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
		ListView rows = (ListView) receivers.contentLayout.getChildAt(0);
		ReceiverAddress address = (ReceiverAddress) receivers.getIntent().getSerializableExtra("ReceiverInfo");
		// The row is found by the added address's id, since the list can hold addresses from
		// earlier runs.
		int row = java.util.stream.IntStream.range(0, address.receivers.size()).filter(i -> address.receivers.get(i).id == added.id).findFirst().getAsInt();
		// The long-press listener is called directly, with no row view.
		rows.getOnItemLongClickListener().onItemLongClick(rows, null, row, row);
		ShadowActivity.IntentForResult modify = Shadows.shadowOf(receivers).getNextStartedActivityForResult();
		BaseActivity edit = Robolectric.buildActivity(BaseActivity.class, modify.intent).setup().get();
		assertEquals("Guangzhou", ((TextView) edit.findViewById(R.id.address_city)).getText().toString());
		type(edit, R.id.address_name, "Han Mei");
		edit.findViewById(R.id.address_save).performClick();
		settle(edit::isFinishing);
		Shadows.shadowOf(receivers).receiveResult(modify.intent, Shadows.shadowOf(edit).getResultCode(), Shadows.shadowOf(edit).getResultIntent());
		// The row's text starts with the name, two spaces, the mobile number and a newline.
		assertTrue(rows.getAdapter().getItem(row).toString().startsWith("Han Mei  13800138000\n"));
		// Reloading the stored addresses confirms the change was saved, not only shown.
		assertTrue(PageLoader.loadReceiverAddress(add).receivers.stream().anyMatch(r -> r.id == added.id && r.receiverName.equals("Han Mei")));
	}

	@Test
	public void messagesShowLoadOlderAndSend() throws Exception {
		BaseActivity chat = open(234, "&ToUID=2001", new Intent());
		ListView list = chat.findViewById(R.id.message_list);
		// The first load shows at least ten messages; scrolling to the top loads older ones, up to
		// twelve, with the oldest first.
		settle(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 10);
		list.setSelection(0);
		settle(() -> list.getAdapter().getCount() == 12);
		assertEquals("Welcome to our shop!", ((unnamed.MessageItem) list.getAdapter().getItem(0)).content);
		type(chat, R.id.message_input, "Where is my parcel?");
		chat.findViewById(R.id.message_send).performClick();
		settle(() -> list.getAdapter().getCount() == 13);
		// The sent message is stored as the thirteenth message to user 2001, and the input box is
		// cleared.
		assertEquals("Where is my parcel?", server.messages.get("2001").get(12).get("content"));
		assertEquals("", ((EditText) chat.findViewById(R.id.message_input)).getText().toString());
	}
}
