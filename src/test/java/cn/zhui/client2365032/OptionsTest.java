/*
 * Covers OptionListActivity and the screens it leads to. It checks which rows show with and
 * without the account row, and local settings that start or stop CheckNewService and persist to
 * the default preferences file. It also checks the update check against the server's release data,
 * the background check that schedules an alarm and posts a notification, and the About and Online
 * settings rows. Helpers read rows by building each adapter view and tap rows by title, and
 * dialogs are inspected through latestDialog. Some tests change static fields in unnamed.AppConfig
 * and ServerConfig midway to steer the next step.
 */
package cn.zhui.client2365032;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ServerConfig;

public class OptionsTest extends AppTestBase {
	/**
	 * Builds each row with a null convert view and reads its R.id.title text, so the returned list
	 * follows adapter order.
	 */
	static ArrayList<String> rows(OptionListActivity options) {
		ArrayList<String> titles = new ArrayList<String>();
		for (int i = 0; i < options.listView.getAdapter().getCount(); i++)
			titles.add(((TextView) options.listView.getAdapter().getView(i, null, options.listView).findViewById(R.id.title)).getText().toString());
		return titles;
	}

	/**
	 * The title must be one of the rows: its index in rows() picks which newly built row view
	 * receives the click.
	 */
	static void tap(OptionListActivity options, String title) {
		options.listView.getAdapter().getView(rows(options).indexOf(title), null, options.listView).performClick();
	}

	/** The options list as the home screen's advanced-options row opens it. */
	static OptionListActivity options(boolean hideAccount) {
		// isExtends is always true here. HideAccount decides whether Manage accounts appears, as
		// the two expected lists in the next test show.
		return Robolectric.buildActivity(OptionListActivity.class, new Intent().putExtra("isExtends", true).putExtra("HideAccount", hideAccount)).setup().get();
	}

	static AlertDialog dialogSaying(String text) throws InterruptedException {
		AlertDialog dialog = latestDialog();
		// The actual message serves as the failure text, so a mismatch reports what the dialog
		// said. Matching is by containment, not equality.
		assertTrue(String.valueOf(shadowOf(dialog).getMessage()), String.valueOf(shadowOf(dialog).getMessage()).contains(text));
		return dialog;
	}

	static void choose(int row) throws InterruptedException {
		// Clicks the given entry in the latest dialog's list, then idles the main looper so that
		// the follow-up work of the choice runs before the next assertion.
		latestDialog().getListView().performItemClick(null, row, 0);
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void advancedOptionsRowOpensTheOptions() throws Exception {
		main home = MainTest.start();
		ListView list = main.getMenuListView(home);
		list.getAdapter().getView(4, null, list).performClick();
		OptionListActivity options = next(home, OptionListActivity.class);
		assertEquals("[Local settings, Check for updates, Online settings, Manage accounts, About]", rows(options).toString());
		assertEquals("[Local settings, Check for updates, Online settings, About]", rows(options(true)).toString());
	}

	@Test
	public void menuBarSettingsOpenTheOptionsAsTheConfigurationSaysAndCloseTheBar() throws Exception {
		// The static flag is set before the page is built and reset before next() builds the
		// options screen. The list still lacks Manage accounts, so the value in force when the
		// menu entry was tapped is the one that counts. Resetting it also keeps true from leaking
		// into later tests.
		unnamed.AppConfig.hideAccount = true;
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", ActionDispatchTest.item(10, 7))).setup().get();
		page.findViewById(R.id.base_menu).performClick();
		// One second of looper time lets the menu bar's delayed work run before its first GridView
		// child is read. The same wait after the tap lets the bar end up GONE.
		ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
		android.widget.GridView entries = (android.widget.GridView) page.menuBar.getChildAt(0);
		entries.getAdapter().getView(2, null, entries).performClick();
		unnamed.AppConfig.hideAccount = false;
		assertEquals("[Local settings, Check for updates, Online settings, About]", rows(next(page, OptionListActivity.class)).toString());
		ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
		assertEquals(android.view.View.GONE, page.menuBar.getVisibility());
	}

	@Test
	public void localSettingsRunTheServiceAndKeepValues() throws Exception {
		OptionListActivity options = options(false);
		tap(options, "Local settings");
		LocalSettingsActivity settings = next(options, LocalSettingsActivity.class);
		Application app = RuntimeEnvironment.getApplication();
		settings.getListView().performItemClick(null, 0, 0);
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertEquals("On", settings.findPreference("bgnotification").getSummary());
		// Row 1 opens a chooser whose entry 2 gives the summary Every hour and the stored interval
		// 60. Entry 8 of row 2's chooser stores the start time 8.
		settings.getListView().performItemClick(null, 1, 0);
		choose(2);
		assertEquals("Every hour", settings.findPreference("interval").getSummary());
		settings.getListView().performItemClick(null, 2, 0);
		choose(8);
		settings.getListView().performItemClick(null, 4, 0);
		// A second tap on row 0 turns bgnotification off and stops the service that the first tap
		// started.
		settings.getListView().performItemClick(null, 0, 0);
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		SharedPreferences prefs = app.getSharedPreferences("cn.zhui.client2365032_preferences", 0);
		// The expected string reads as follows: interval 60, start 8, end 24 (no tap here touches
		// row 3), vibrate true after the row 4 tap, and bgnotification false after the second row
		// 0 tap.
		assertEquals("60 8 24 true false", prefs.getString("interval", "") + " " + prefs.getString("starttime", "") + " "
				+ prefs.getString("endtime", "") + " " + prefs.getBoolean("vibrate", false) + " " + prefs.getBoolean("bgnotification", true));
		// A new LocalSettingsActivity builds its summaries from the saved preferences, so the
		// values chosen above show again after a restart.
		LocalSettingsActivity again = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
		assertEquals("Every hour 8:00 On Off", again.findPreference("interval").getSummary() + " " + again.findPreference("starttime").getSummary()
				+ " " + again.findPreference("vibrate").getSummary() + " " + again.findPreference("bgnotification").getSummary());
	}

	@Test
	public void updateCheckShowsNewVersionNoneOrError() throws Exception {
		OptionListActivity options = options(false);
		tap(options, "Check for updates");
		// The server's release is version 1.1, so the dialog lists the version, the notes and the
		// download URL. Its positive button then starts a view of that URL.
		AlertDialog found = dialogSaying("Version：1.1\nNotes：Faster pages and a new options screen.\n" + server.url() + "/download/client-1.1.apk");
		found.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle(() -> shadowOf(options).peekNextStartedActivity() != null);
		assertEquals(server.url() + "/download/client-1.1.apk", shadowOf(options).getNextStartedActivity().getDataString());
		// With versionCode 1 the check reports the latest version. Restoring 2 while pointing at
		// loopback port 1, where nothing answers, yields a network error instead.
		server.release.put("versionCode", "1");
		tap(options, "Check for updates");
		dialogSaying("You have the latest version.").dismiss();
		server.release.put("versionCode", "2");
		ServerConfig.serverUrl = "http://127.0.0.1:1";
		tap(options, "Check for updates");
		dialogSaying("Network error");
	}

	@Test
	public void backgroundCheckNotifiesNewContentAndOpensAlarmAlert() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Starting the service schedules a repeating alarm every 30 × 60000 = 1,800,000 ms. Firing
		// it runs the check, which posts notification 1 and saves lastID 2.
		Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertEquals(30 * 60000, alarm.interval);
		alarms.fireAlarm(alarm);
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		settle(() -> shadowOf(manager).getNotification(1) != null);
		assertEquals("2", app.getSharedPreferences("cn.zhui.client2365032_preferences", 0).getString("lastID", ""));
		Notification notification = shadowOf(manager).getNotification(1);
		// AlarmAlert is built from the notification's saved content intent. Its dialog's positive
		// button opens a BaseActivity whose Page extra is the Latest page.
		AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, shadowOf(notification.contentIntent).getSavedIntent()).setup().get();
		dialogSaying("New in Latest: the options screen.").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		BaseActivity page = next(alert, BaseActivity.class);
		assertEquals("Latest", ((unnamed.ServerPage) page.getIntent().getSerializableExtra("Page")).title);
	}

	@Test
	public void aboutAndOnlineSettingsRows() throws Exception {
		OptionListActivity options = options(false);
		// About shows a dialog containing the client name and version. Online settings opens a
		// BaseActivity whose filled content includes the news notice option.
		tap(options, "About");
		dialogSaying("Zhui Client 1.0").dismiss();
		tap(options, "Online settings");
		BaseActivity page = next(options, BaseActivity.class);
		settle(() -> page.contentLayout.getChildCount() > 0);
		assertNotNull(findText(page.getWindow().getDecorView(), "Receive news notices"));
	}
}
