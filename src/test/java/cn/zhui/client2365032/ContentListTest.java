/*
 * Drives the app's list screens under Robolectric against the replacement server and checks what
 * their rows show and what taps on them start. Each test builds a BaseActivity from an intent
 * carrying an ActionItem whose type and id pick the screen. It then waits with settle until the
 * list, gallery or grid holds the expected count, and inspects rows built straight from the
 * adapter. Started activities are read back through started, which reduces the next intent to one
 * comparable string. GridListMapTest reuses content, row, started and text from here.
 */
package cn.zhui.client2365032;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client2365032.component.MyGallery;
import cn.zhui.client2365032.view.CListGridView;
import unnamed.ActionItem;
import unnamed.ServerConfig;

public class ContentListTest extends AppTestBase {
	/** The list of action id shown as view type, the way the dispatcher starts it. */
	static BaseActivity open(int type, int id) {
		// The item's type is overwritten after it is built, so the same id can be opened as
		// different screen types; open in GridListMapTest does the same and also sets extra
		// parameters.
		ActionItem item = ActionDispatchTest.item(10, id);
		item.type = type;
		return Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", item)).setup().get();
	}

	static <T extends View> T content(BaseActivity page, Class<T> type) {
		// Class.cast passes null through, so a screen without a view of that type gives null here
		// rather than an exception.
		return type.cast(find(page.contentLayout, type));
	}

	/**
	 * Depth-first search in child order that checks root itself first, so the first match in
	 * layout order wins.
	 */
	static View find(View root, Class<?> type) {
		if (type.isInstance(root))
			return root;
		for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
			View found = find(((android.view.ViewGroup) root).getChildAt(i), type);
			if (found != null)
				return found;
		}
		return null;
	}

	static View row(AdapterView<?> list, int position) {
		// A null convertView makes the adapter build a fresh row rather than reuse the one on
		// screen, so clicks on the result run the listeners the adapter sets on new rows.
		return list.getAdapter().getView(position, null, (android.view.ViewGroup) list);
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	static String started(BaseActivity page) throws Exception {
		Intent intent = ModulePageTest.started(page);
		// For example, an activity intent with an ActionItem titled Read gives ".BaseActivity
		// Read", while one with only a SourceID gives the class name and that id.
		return intent.getComponent().getShortClassName() + " " + (intent.hasExtra("ActionItem") ? ModulePageTest.title(intent) : intent.getStringExtra("SourceID"));
	}

	@Test
	public void fullListShowsRowsAndFeedAndRunsTheirActions() throws Exception {
		BaseActivity page = open(31, 71);
		ListView list = content(page, ListView.class);
		// Eleven rows are expected on the first load; later steps compare against this count.
		settle(() -> list.getAdapter() != null && list.getCount() == 11);
		assertEquals("Articles", page.titleBar.titleText.getText().toString());
		View status = row(list, 1), repost = row(list, 2);
		assertEquals("Ann", text(status, R.id.feed_user));
		assertEquals(page.getString(R.string.repost_count_label) + "3", text(status, R.id.feed_reposts));
		assertEquals("@Ann:", text(repost, R.id.feed_retweet_user));
		assertEquals(View.VISIBLE, repost.findViewById(R.id.feed_retweet_block).getVisibility());
		assertEquals(server.url() + "/images/news.png?w=90&h=90", row(list, 0).findViewById(R.id.row_grid_image).getTag());
		status.findViewById(R.id.feed_image).performClick();
		assertEquals(".ImageViewDialogActivity " + server.url() + "/images/splash.png", started(page));
		row(list, 0).performClick();
		assertEquals(".BaseActivity Read", started(page));
		// The run count is read before the button tap, so the settle below waits for a new run of
		// action 402 rather than an earlier one.
		int runs = server.runs.getOrDefault("402", 0);
		row(list, 3).findViewById(R.id.row_button).performClick();
		settle(() -> server.runs.getOrDefault("402", 0) > runs);
		// After that run the list holds one row fewer, 10 instead of 11, and Article 1 moves up to
		// index 3.
		assertEquals(10, list.getCount());
		assertEquals("Article 1", text(row(list, 3), R.id.row_title));
		row(list, 9).performClick();
		// Tapping row 9 makes the list grow from 10 to 12 rows, and the new last row is Article 9.
		settle(() -> list.getCount() == 12);
		assertEquals("Article 9", text(row(list, 11), R.id.row_title));
	}

	@Test
	public void fullListLoadsMoreWhenScrolledToTheEnd() throws Exception {
		ListView list = content(open(31, 71), ListView.class);
		settle(() -> list.getCount() == 11);
		// Selecting the last of the 11 rows is what triggers the next page, taking the count to
		// 13.
		list.setSelection(10);
		settle(() -> list.getCount() == 13);
	}

	@Test
	public void categoriesLoadingRowShowsNoButtonOrIconOfARecycledRow() throws Exception {
		ListView list = content(GridListMapTest.open(31, 72, "&Sort=title&PageSize=1"), ListView.class);
		settle(() -> list.getCount() == 2);
		// Passing row 0 as the convertView makes the adapter reuse it for the loading row, so the
		// checks catch a button or icon left visible from the recycled category row.
		View loading = list.getAdapter().getView(1, row(list, 0), list);
		assertEquals(View.GONE, loading.findViewById(R.id.category_expand_Button).getVisibility());
		assertEquals(View.GONE, loading.findViewById(R.id.category_icon).getVisibility());
	}

	@Test
	public void categoriesReloadByCategory() throws Exception {
		BaseActivity page = open(31, 72);
		ListView list = content(page, ListView.class);
		settle(() -> list.getCount() == 2);
		assertEquals("Music", text(row(list, 1), R.id.category_title));
		View music = row(list, 1);
		// The row is measured at an exact width of 480 with unspecified height and then laid out,
		// so the title must get a width above zero and the expand button must end within the 480
		// pixels.
		music.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		music.layout(0, 0, 480, music.getMeasuredHeight());
		assertTrue(music.findViewById(R.id.category_title).getWidth() > 0);
		assertTrue(music.findViewById(R.id.category_expand_Button).getRight() <= 480);
		row(list, 0).performClick();
		settle(() -> list.getCount() == 1 && "Match report".equals(text(row(list, 0), R.id.row_title)));
		assertEquals("Sports", page.titleBar.titleText.getText().toString());
	}

	@Test
	public void failedPageOffersActionsAndRetryAndAnErrorOffersRetryAndExit() throws Exception {
		ListView list = content(open(31, 79), ListView.class);
		ShadowAlertDialog failed = Shadows.shadowOf(latestDialog());
		// The failure dialog's title is the same message the list's single empty row shows below.
		assertEquals("No list 79", failed.getTitle().toString());
		assertEquals(Arrays.asList("Try again", "Home page", "Retry", "Cancel"), Arrays.stream(failed.getItems()).map(Object::toString).toList());
		assertEquals("No list 79", text(row(list, 0), R.id.empty_item_label));
		// An address on port 1 makes the next load fail with a connection error; pointAtServer
		// runs before every test, so the changed address does not outlast this test.
		ServerConfig.serverUrl = "http://127.0.0.1:1";
		BaseActivity page = open(31, 71);
		AlertDialog error = latestDialog();
		assertEquals(page.getString(R.string.error), Shadows.shadowOf(error).getTitle().toString());
		pointAtServer();
		// The positive button retries against the restored server address, and the retried list
		// reaches the usual 11 rows.
		error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ListView rows = content(page, ListView.class);
		settle(() -> rows.getCount() == 11);
		assertEquals(page.getString(R.string.exit), error.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
	}

	@Test
	public void galleryShowsBannersAndCardsPagesAndSwitchesTabs() throws Exception {
		BaseActivity page = open(32, 81);
		MyGallery gallery = content(page, MyGallery.class);
		settle(() -> gallery.getCount() == 2);
		View card = row(gallery, 1);
		assertEquals("$9.90", text(card, R.id.activity_price));
		assertEquals("Share kit", text(card, R.id.activity_title));
		gallery.performItemClick(null, 0, 0);
		assertEquals(".BaseActivity Welcome page", started(page));
		gallery.setSelection(1);
		// Selecting the second of two items loads the next page, taking the gallery from 2 to 3
		// items.
		settle(() -> gallery.getCount() == 3);
		GridView tabs = content(page, GridView.class);
		assertEquals(page.getResources().getColor(R.color.main_tab_item_bg_hover), ((TextView) row(tabs, 0).findViewById(R.id.tab_text)).getCurrentTextColor());
		row(tabs, 1).findViewById(R.id.tab_text).performClick();
		settle(() -> gallery.getCount() == 2 && "Albums".equals(page.titleBar.titleText.getText().toString()));
		row(gallery, 0).performClick();
		settle(() -> gallery.getCount() == 1 && "Park".equals(page.titleBar.titleText.getText().toString()));
	}

	@Test
	public void gridShowsSquareImagesPagesHighlightsAndDrillsDown() throws Exception {
		BaseActivity page = open(33, 91);
		// The tab strip is taken as the second child of the grid's parent rather than by a search,
		// since a search for GridView would find the content grid first.
		GridView grid = CListGridView.getGridView(content(page, CListGridView.class)), tabs = (GridView) ((android.view.ViewGroup) grid.getParent()).getChildAt(1);
		settle(() -> grid.getCount() == 15);
		View cell = row(grid, 0);
		// Cells are square and a third of the screen wide, e.g. 160 pixels each way on a
		// 480-pixel-wide screen.
		assertEquals(page.screenWidth / 3, cell.getLayoutParams().height);
		assertEquals(cell.getLayoutParams().width, cell.getLayoutParams().height);
		grid.setSelection(14);
		// Selecting cell 14 of 15 loads the next page, taking the grid to 18 cells, and the settle
		// after it waits for the selected cell to take the highlight colour.
		settle(() -> grid.getCount() == 18);
		settle(() -> grid.getSelectedView() != null && grid.getSelectedView().getBackground() instanceof ColorDrawable
				&& ((ColorDrawable) grid.getSelectedView().getBackground()).getColor() == page.getResources().getColor(R.color.row_highlight));
		row(tabs, 1).findViewById(R.id.tab_text).performClick();
		settle(() -> grid.getCount() == 1 && "Covers".equals(page.titleBar.titleText.getText().toString()));
		row(grid, 0).performClick();
		assertEquals(".BaseActivity Open cover", started(page));
		// Switching back to the first tab reloads its 15 cells, and tapping one then drills into
		// it in place instead of starting an activity.
		row(tabs, 0).findViewById(R.id.tab_text).performClick();
		settle(() -> grid.getCount() == 15);
		row(grid, 0).performClick();
		settle(() -> grid.getCount() == 1 && "Photo 1".equals(page.titleBar.titleText.getText().toString()));
	}
}
