/*
 * Robolectric tests for the page that an action of view type 21 opens. `open` builds a host
 * BaseActivity, dispatches an ActionItem of the given type and id through ActionDispatcher, and
 * hands the host to `next` to get the page it started. Each test reads the page's views through
 * `text`, taps its parts and checks which screen or server action follows. They also cover an
 * error reply from the shared test server and an unreachable server URL. ServerConfig.serverUrl is
 * a static shared by every test, so a test that points it away sets it back to server.url() before
 * the retry that should succeed.
 */
package cn.zhui.client2365032;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ServerConfig;

public class PersonPageTest extends AppTestBase {
	/** The page an item of that view type and action id opens, started the way the dispatcher starts it. */
	static BaseActivity open(int type, int id) throws Exception {
		// The host is a plain page built from item(10, 7), so the dispatcher has a running
		// activity to start the person page from.
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", ActionDispatchTest.item(10, 7))).setup().get();
		ActionItem item = ActionDispatchTest.item(10, id);
		// Set after item() builds the item, so the caller's view type replaces whatever item() put
		// there; only the id is passed in.
		item.type = type;
		ActionDispatcher.runAction(host, item, null);
		return next(host, BaseActivity.class);
	}

	static String text(View root, int id) {
		// The cast fails the test with an exception if the id is missing from root or is not a
		// TextView.
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void personPageShowsTheServersPersonAndEachPartRunsItsAction() throws Exception {
		BaseActivity page = open(21, 51);
		// The page fills in after its load finishes, so the test waits on the name view having
		// text rather than asserting at once.
		settle(() -> text(page.contentLayout, R.id.person_name).equals("Li Lei"));
		assertEquals("Li Lei", page.titleBar.titleText.getText().toString());
		assertEquals("Guangzhou", text(page.contentLayout, R.id.person_subtitle));
		// All six stat views are compared as one list, so a failure shows every count and label
		// together.
		assertEquals(Arrays.asList("128", "Posts", "35", "Following", "960", "Followers"), Arrays.asList(text(page.contentLayout, R.id.person_stat1_count),
				text(page.contentLayout, R.id.person_stat1_label), text(page.contentLayout, R.id.person_stat2_count), text(page.contentLayout, R.id.person_stat2_label),
				text(page.contentLayout, R.id.person_stat3_count), text(page.contentLayout, R.id.person_stat3_label)));
		Button follow = page.findViewById(R.id.person_primary);
		assertEquals("Follow", follow.getText().toString());
		assertEquals(0xFFFFFFFF, follow.getCurrentTextColor());
		// The secondary button is expected to keep its label while disabled.
		assertFalse(page.findViewById(R.id.person_secondary).isEnabled());
		assertEquals("Message", text(page.contentLayout, R.id.person_secondary));
		ListView list = page.findViewById(R.id.person_related);
		assertEquals(2, list.getCount());
		// Rows are built straight from the adapter with no recycled view; row 0 is expected to be
		// the poster kind and row 1 the ad kind, each hiding the other's layout.
		View poster = list.getAdapter().getView(0, null, list), ad = list.getAdapter().getView(1, null, list);
		assertEquals(View.VISIBLE, poster.findViewById(R.id.poster).getVisibility());
		assertEquals(View.GONE, poster.findViewById(R.id.ad_layout).getVisibility());
		assertEquals("Half price on Mondays", text(ad, R.id.ad_title));
		assertEquals("Views: 42", text(ad, R.id.view_times));
		assertEquals("Status: open", text(ad, R.id.status_time));

		// Each tap is checked by the title of the ActionItem in the started Intent: stat 1 and the
		// poster row open the same screen, the ad row a different one.
		page.findViewById(R.id.person_stat1).performClick();
		assertEquals("Dim sum morning", ModulePageTest.title(ModulePageTest.started(page)));
		poster.performClick();
		assertEquals("Dim sum morning", ModulePageTest.title(ModulePageTest.started(page)));
		ad.performClick();
		assertEquals("Welcome page", ModulePageTest.title(ModulePageTest.started(page)));
		// A tap on the image inside the poster row, not the row itself, starts a screen whose
		// SourceID is the image's URL on the test server.
		poster.findViewById(R.id.poster).performClick();
		assertEquals(server.url() + "/images/news.png", ModulePageTest.started(page).getStringExtra("SourceID"));
		page.findViewById(R.id.person_more).performClick();
		assertEquals("Latest", ModulePageTest.title(ModulePageTest.started(page)));
		follow.performClick();
		// Follow runs on the server, not as a new screen: the test expects the server's message
		// with its run count and one run recorded under id "53".
		settle(() -> ActionDispatchTest.latestMessage().equals("Follow Li Lei done (1)"));
		assertEquals(Integer.valueOf(1), server.runs.get("53"));
	}

	@Test
	public void failedPersonPageOffersTheServersActionsAndRetry() throws Exception {
		// Id 59 makes the server answer with an error, shown as a dialog whose items are the
		// server's two actions followed by Retry and Cancel.
		BaseActivity page = open(21, 59);
		AlertDialog error = latestDialog();
		ShadowAlertDialog shadow = Shadows.shadowOf(error);
		assertEquals("No page 59", shadow.getTitle().toString());
		assertEquals(Arrays.asList("Try again", "Home page", "Retry", "Cancel"), Arrays.stream(shadow.getItems()).map(Object::toString).toList());
		shadow.clickOnItem(2);
		// Item 2 is Retry; it loads again and fails again, so the test waits for a new dialog that
		// is not `error`.
		settle(() -> ShadowDialog.getLatestDialog() != error && ShadowDialog.getLatestDialog().isShowing());
		assertEquals("No page 59", Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
		// Item 0 is the server's first action, which opens another page that fails the same way.
		Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
		next(page, BaseActivity.class);
		assertEquals("No page 59", Shadows.shadowOf(latestDialog()).getTitle().toString());
	}

	@Test
	public void unreachableServerOffersRetryAndCancel() throws Exception {
		// With the server unreachable, the error dialog uses Retry and Cancel buttons instead of a
		// list.
		ServerConfig.serverUrl = "http://127.0.0.1:1";
		BaseActivity page = open(21, 51);
		AlertDialog error = latestDialog();
		assertEquals("Cancel", error.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		// The URL is restored before Retry is pressed, so the retried load reaches the server and
		// the page fills in.
		ServerConfig.serverUrl = server.url();
		error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle(() -> text(page.contentLayout, R.id.person_name).equals("Li Lei"));
		ServerConfig.serverUrl = "http://127.0.0.1:1";
		BaseActivity other = open(21, 51);
		AlertDialog again = latestDialog();
		// Cancel on a second page that failed to load finishes that page.
		again.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		settle(other::isFinishing);
	}
}
