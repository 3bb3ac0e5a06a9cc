/*
 * Drives the home activity main against the shared test server, covering the splash screen, the
 * group grid and menu list, first-run registration, the retry dialog after a failed load, the
 * one-time version notice, and the screens that home entries start. Most tests begin through
 * start(), which builds the activity and then hands settle the condition that the grid has an
 * adapter and the icon latch has reached zero, so later reads see loaded content. ServerConfig
 * fields and the server's user map are shared state, so checks on them are made relative to values
 * read at the start of a test.
 */
package cn.zhui.client2365032;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ActionItem;
import unnamed.ServerConfig;

public class MainTest extends AppTestBase {
	static main start() throws InterruptedException {
		main activity = Robolectric.buildActivity(main.class).setup().get();
		GridView grid = activity.findViewById(R.id.main_group_grid);
		// Both parts of the condition matter: an adapter alone does not mean the icons are loaded,
		// and the splash icon checks below read those icons.
		settle(() -> grid.getAdapter() != null && main.getIconLatch(activity).getCount() == 0);
		return activity;
	}

	@Test
	public void startsWithTheSplashThenTheConfiguredHome() throws Exception {
		main activity = start();
		View splash = activity.findViewById(R.id.main_splash);
		// The splash colour is compared as one whole ARGB int taken from its ColorDrawable
		// background.
		settle(() -> ((ColorDrawable) splash.getBackground()).getColor() == 0xFF1E6FB8);
		assertEquals(View.VISIBLE, splash.getVisibility());
		// Advancing the main looper clock by 2100 ms lets the splash's delayed hide run; before
		// that step it is still VISIBLE.
		ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
		assertEquals(View.GONE, splash.getVisibility());
		GridView grid = activity.findViewById(R.id.main_group_grid);
		assertEquals(4, grid.getAdapter().getCount());
		ListView list = main.getMenuListView(activity);
		assertEquals(5, list.getAdapter().getCount());
		View last = list.getAdapter().getView(4, null, list);
		assertEquals("Advanced options", ((TextView) last.findViewById(R.id.itemlist_title)).getText().toString());
	}

	@Test
	public void registersOnFirstStartOnly() throws Exception {
		// The user count is read before start() so that the check is relative: the first start
		// adds exactly one user and the second start adds none. The saved loginstr keys that
		// user's server record and equals ServerConfig.loginString.
		int users = server.users.size();
		start();
		SharedPreferences login = org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("login", 0);
		settle(() -> !login.getString("loginstr", "").equals(""));
		String loginString = login.getString("loginstr", "");
		assertEquals(users + 1, server.users.size());
		assertEquals(server.users.get(loginString).get("username"), login.getString("username", ""));
		assertEquals(loginString, ServerConfig.loginString);
		start();
		assertEquals(users + 1, server.users.size());
	}

	@Test
	public void failedLoadOffersRetry() throws Exception {
		// Nothing answers on loopback port 1, so the first load fails and an AlertDialog appears.
		// The URL is restored before its positive button is clicked, so the retry reaches the
		// server and fills the grid with 4 groups.
		ServerConfig.serverUrl = "http://127.0.0.1:1";
		main activity = Robolectric.buildActivity(main.class).setup().get();
		AlertDialog dialog = latestDialog();
		ServerConfig.serverUrl = server.url();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		GridView grid = activity.findViewById(R.id.main_group_grid);
		settle(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 4);
	}

	@Test
	public void splashIconRunsItsActionAndNoticeShowsOnce() throws Exception {
		main activity = start();
		ImageView icon = activity.findViewById(R.id.main_splash_icon);
		assertTrue(icon.getDrawable() instanceof BitmapDrawable);
		AlertDialog notice = notice();
		assertNotNull(notice);
		notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		icon.performClick();
		Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
		assertEquals("Welcome page", ((ActionItem) intent.getSerializableExtra("ActionItem")).title);
		// Clearing the record of shown dialogs means notice() after the second start sees only
		// that start's dialogs, so null shows that the accepted notice is not shown again.
		ShadowDialog.reset();
		start();
		assertEquals(null, notice());
	}

	/**
	 * Returns the first shown AlertDialog whose message equals the version notice text, or null
	 * when none matches.
	 */
	static AlertDialog notice() {
		for (android.app.Dialog d : ShadowDialog.getShownDialogs())
			if (d instanceof AlertDialog && "Version 1 is ready.".equals(String.valueOf(Shadows.shadowOf((AlertDialog) d).getMessage())))
				return (AlertDialog) d;
		return null;
	}

	@Test
	public void homeEntriesRunTheirActions() throws Exception {
		main activity = start();
		GridView grid = activity.findViewById(R.id.main_group_grid);
		// Grid position 0 starts the News action with an InnerItem extra. Menu row 1 opens a
		// BaseActivity whose content must fill, and row 4 opens OptionListActivity.
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
		assertEquals("News", ((ActionItem) intent.getSerializableExtra("ActionItem")).title);
		assertNotNull(intent.getSerializableExtra("InnerItem"));
		ListView list = main.getMenuListView(activity);
		list.getAdapter().getView(1, null, list).performClick();
		BaseActivity page = next(activity, BaseActivity.class);
		settle(() -> page.contentLayout.getChildCount() > 0);
		list.getAdapter().getView(4, null, list).performClick();
		assertEquals(OptionListActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
