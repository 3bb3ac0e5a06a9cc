/*
 * Robolectric tests that drive the account screens (login, registration, name and password change,
 * account info, manage accounts) through their views, then check the test server's user records,
 * the "login" shared preferences and ServerConfig.loginString. Most tests begin with registered(),
 * which runs the app's start-up until a device user's login string is stored. The other helpers
 * open a screen with isExtends set, type into an EditText, read the latest dialog's message, or
 * log in against the server directly without any screen.
 */
package cn.zhui.client2365032;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.net.URLEncoder;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.HttpClient;
import unnamed.LoginResult;
import unnamed.ServerConfig;

public class AccountTest extends AppTestBase {
	static SharedPreferences login() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("login", 0);
	}

	/** The app started as a user meets it, once it has registered its device user. */
	static SharedPreferences registered() throws InterruptedException {
		MainTest.start();
		// Start-up registers in the background, so the test waits until a non-empty login string
		// has been saved.
		settle(() -> !login().getString("loginstr", "").equals(""));
		// Clears dialogs left from start-up so a later latestDialog or message call sees only the
		// test's own.
		ShadowDialog.reset();
		return login();
	}

	static <T extends Activity> T open(Class<T> type) {
		return Robolectric.buildActivity(type, new Intent().putExtra("isExtends", true)).setup().get();
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static String message() throws InterruptedException {
		// String.valueOf turns a null message into "null" instead of failing.
		return String.valueOf(shadowOf(latestDialog()).getMessage());
	}

	static boolean serverLogin(String name, String password) throws Exception {
		// Goes straight to the login endpoint with both values URL-encoded, so a test can check
		// what the server accepts regardless of what the app stored.
		return new LoginResult(HttpClient.request(null, server.url() + "/passport/UserLogin.aspx?u=" + URLEncoder.encode(name, "UTF-8")
				+ "&p=" + URLEncoder.encode(password, "UTF-8"), 0, false, true)).status.success;
	}

	@Test
	public void logInKeepsTheLoginString() throws Exception {
		SharedPreferences prefs = registered();
		String name = prefs.getString("username", ""), loginString = prefs.getString("loginstr", "");
		// Wiping the prefs and the in-memory login string means only a successful login can bring
		// them back.
		prefs.edit().clear().commit();
		ServerConfig.loginString = "";
		LoginActivity screen = open(LoginActivity.class);
		type(screen, R.id.username, name);
		screen.findViewById(R.id.enter).performClick();
		// With no password typed, the test gives any reply time to arrive, then expects no dialog
		// and the screen still open.
		Thread.sleep(300);
		ShadowLooper.idleMainLooper();
		assertEquals(null, ShadowDialog.getLatestDialog());
		assertFalse(screen.isFinishing());
		type(screen, R.id.password, "wrong");
		screen.findViewById(R.id.enter).performClick();
		assertEquals("Wrong user name or password", message());
		// The right password is read from the server's record, keyed by the login string saved at
		// registration.
		String password = server.users.get(loginString).get("password");
		type(screen, R.id.password, password);
		screen.findViewById(R.id.enter).performClick();
		settle(screen::isFinishing);
		// No HttpClient log line may contain the password as a query value.
		assertFalse(ShadowLog.getLogsForTag("HttpClient").stream().anyMatch(log -> log.msg.contains("p=" + password)));
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		// Both values are joined in one assertion so a failure shows them together.
		assertEquals(loginString + " " + name, prefs.getString("loginstr", "") + " " + prefs.getString("username", ""));
		assertEquals(loginString, ServerConfig.loginString);
	}

	@Test
	public void registerKeepsTheUserAndLogsIn() throws Exception {
		RegActivity screen = open(RegActivity.class);
		type(screen, R.id.reg_name, "ann");
		type(screen, R.id.reg_password, "s3cret");
		type(screen, R.id.reg_password_repeat, "s3cret");
		type(screen, R.id.reg_phone, "13800000000");
		screen.findViewById(R.id.reg_submit).performClick();
		settle(screen::isFinishing);
		// The server's record is found by the login string the screen stored, which ties the saved
		// login to this user.
		Map<String, String> ann = server.users.get(login().getString("loginstr", ""));
		assertEquals("ann s3cret 13800000000", ann.get("username") + " " + ann.get("password") + " " + ann.get("phone"));
		assertEquals(ann.get("loginString"), ServerConfig.loginString);
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		RegActivity again = open(RegActivity.class);
		type(again, R.id.reg_name, "ann");
		type(again, R.id.reg_password, "other");
		type(again, R.id.reg_password_repeat, "other");
		// The same name with another password and no phone must be refused with a dialog, leaving
		// the screen open.
		again.findViewById(R.id.reg_submit).performClick();
		assertEquals("The user name ann is taken", message());
		assertFalse(again.isFinishing());
	}

	@Test
	public void changeUsernameWithThePassword() throws Exception {
		SharedPreferences prefs = registered();
		Map<String, String> user = server.users.get(prefs.getString("loginstr", ""));
		ChangeUsernameActivity screen = open(ChangeUsernameActivity.class);
		type(screen, R.id.change_username_oldpasswordet, "wrong");
		type(screen, R.id.change_username_newusernameet, "bob");
		screen.findViewById(R.id.change_username_okbtn).performClick();
		// A wrong password is reported by a toast, not a dialog.
		settle(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
		// Only the password is corrected; the new-name field still holds "bob".
		type(screen, R.id.change_username_oldpasswordet, user.get("password"));
		screen.findViewById(R.id.change_username_okbtn).performClick();
		settle(screen::isFinishing);
		assertEquals("bob bob", user.get("username") + " " + prefs.getString("username", ""));
		// A name change keeps the same login string.
		assertEquals(user.get("loginString"), prefs.getString("loginstr", ""));
	}

	@Test
	public void changePasswordOnTheServer() throws Exception {
		SharedPreferences prefs = registered();
		String name = prefs.getString("username", ""), old = prefs.getString("password", "");
		ChangePasswordActivity screen = open(ChangePasswordActivity.class);
		type(screen, R.id.change_password_oldpasswordet, old);
		type(screen, R.id.change_password_newpasswordet, "n3w");
		screen.findViewById(R.id.change_password_okbtn).performClick();
		settle(screen::isFinishing);
		assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
		// The old password must now fail and the new one succeed on the server itself.
		assertFalse(serverLogin(name, old));
		assertTrue(serverLogin(name, "n3w"));
	}

	@Test
	public void accountInfoLogsOutThenOffersLogin() throws Exception {
		SharedPreferences prefs = registered();
		UserInfoActivity info = open(UserInfoActivity.class);
		// The label uses a full-width colon.
		assertEquals("Username：" + prefs.getString("username", ""), ((TextView) info.findViewById(R.id.tv_account_username)).getText().toString());
		info.findViewById(R.id.tv_account_state).performClick();
		latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// Logging out empties both login strings and sets result code 1: "" + "" + " " + 1 gives "
		// 1".
		assertEquals(" 1", prefs.getString("loginstr", "") + ServerConfig.loginString + " " + shadowOf(info).getResultCode());
		assertTrue(info.isFinishing());
		UserInfoActivity guest = open(UserInfoActivity.class);
		TextView state = guest.findViewById(R.id.tv_account_state);
		assertEquals("Guest", state.getText().toString());
		state.performClick();
		AlertDialog dialog = latestDialog();
		// A guest's state row offers three choices, read positive, neutral, negative.
		assertEquals("Log in Register Later", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + " "
				+ dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText() + " " + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
		assertTrue(guest.isFinishing());
	}

	@Test
	public void manageAccountRowsOpenTheirScreens() throws Exception {
		OptionListActivity options = OptionsTest.options(false);
		OptionsTest.tap(options, "Manage accounts");
		latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ManageAccountActivity manage = next(options, ManageAccountActivity.class);
		ListView rows = manage.listView;
		StringBuilder opened = new StringBuilder();
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			// Rows are clicked in list order and each started screen is taken off the queue, so
			// the expected string also fixes the row order.
			rows.performItemClick(null, i, i);
			opened.append(shadowOf(manage).getNextStartedActivity().getComponent().getShortClassName()).append(' ');
		}
		assertEquals(".ChangeUsernameActivity .ChangePasswordActivity .LoginActivity .UserInfoActivity ", opened.toString());
	}
}
