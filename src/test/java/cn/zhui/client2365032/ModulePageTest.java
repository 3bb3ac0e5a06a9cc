/*
 * Tests the module page that BaseActivity shows for a module ActionItem: its banner gallery and
 * caption, image grid and list, what tapping each part starts, the banner's automatic scrolling
 * and the thread behind it, search, and the error dialog for a module the server lacks. module(id)
 * builds the request item. open() has ActionDispatcher run module 5 from a host page and returns
 * the page that the host starts. Each tap is checked through started(), which waits for the page's
 * next started intent and then consumes it, so every assertion sees only the intent that its own
 * tap produced.
 */
package cn.zhui.client2365032;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import cn.zhui.client2365032.component.MyGallery;
import cn.zhui.client2365032.component.MyGridImageTextItem;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.InnerItem;

public class ModulePageTest extends AppTestBase {
	/**
	 * The id goes both into moduleId and into the query fragment in actionParam. For example, 5
	 * gives "&ModuleID=5". The same helper with 99 requests a page the server reports as missing.
	 */
	static ActionItem module(int id) {
		ActionItem item = new ActionItem();
		item.moduleId = id;
		item.requestType = 1;
		item.actionParam = "&ModuleID=" + id;
		return item;
	}

	/** Module page 5, opened from a screen the way the dispatcher opens it. */
	BaseActivity open() throws Exception {
		// The host page shows ActionDispatchTest.item(10, 7). The module page is then built from
		// the host's started intent, so it carries the extras that the dispatcher put there.
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", ActionDispatchTest.item(10, 7))).setup().get();
		ActionDispatcher.runAction(host, module(5), null);
		return next(host, BaseActivity.class);
	}

	static Intent started(BaseActivity page) throws Exception {
		// Peeking does not consume the intent, so the wait leaves it in place for
		// getNextStartedActivity, which removes it.
		settle(() -> Shadows.shadowOf(page).peekNextStartedActivity() != null);
		return Shadows.shadowOf(page).getNextStartedActivity();
	}

	static String title(Intent intent) {
		return ((ActionItem) intent.getSerializableExtra("ActionItem")).title;
	}

	@Test
	public void moduleActionShowsBannerGridAndList() throws Exception {
		BaseActivity page = open();
		assertEquals("Modules", page.titleBar.titleText.getText().toString());
		assertEquals(3, ((MyGallery) page.findViewById(R.id.MainFragmentModuleGallery)).getCount());
		TextView caption = page.findViewById(R.id.MainFragmentModuleGalleryTitle);
		settle(() -> caption.getText().toString().equals("Welcome"));
		MyGridImageTextItem cell = (MyGridImageTextItem) ((AdapterView<?>) page.findViewById(R.id.MainFragmentModuleGrid)).getChildAt(0);
		assertEquals("News", cell.title.getText().toString());
		assertEquals(server.url() + "/images/news.png", cell.image.getTag());
		// The cell's tag holds its image URL. The wait ends once the shown bitmap is no longer the
		// page's defaultImage, meaning the download has replaced the placeholder.
		settle(() -> ((BitmapDrawable) cell.image.getDrawable()).getBitmap() != page.defaultImage);
		ListView list = page.findViewById(R.id.MainFragmentModuleList);
		assertEquals(3, list.getCount());
		for (String text : new String[] { "Explore", "Services", "Call us" })
			assertEquals(text, ((TextView) findText(page.contentLayout, text)).getText().toString());
	}

	@Test
	public void tapsRunTheDefaultOrFirstActionWithTheGroup() throws Exception {
		BaseActivity page = open();
		((AdapterView<?>) page.findViewById(R.id.MainFragmentModuleGallery)).performItemClick(null, 0, 0);
		// Banner position 0 starts Welcome page with no InnerItem. By contrast, grid position 1
		// starts Latest with an InnerItem whose module holds 2 items.
		Intent banner = started(page);
		assertEquals("Welcome page", title(banner));
		assertNull(banner.getSerializableExtra("InnerItem"));
		((AdapterView<?>) page.findViewById(R.id.MainFragmentModuleGrid)).performItemClick(null, 1, 1);
		Intent cell = started(page);
		assertEquals("Latest", title(cell));
		assertEquals(2, ((InnerItem) cell.getSerializableExtra("InnerItem")).module.items.size());
		((AdapterView<?>) page.findViewById(R.id.MainFragmentModuleList)).performItemClick(null, 0, 0);
		// The first list entry starts an intent with a tel: URI instead of a page.
		assertEquals("tel:10086", started(page).getDataString());
		// The header text and More are located by findText inside contentLayout. The header passes
		// its Services group as the InnerItem module.
		findText(page.contentLayout, "Services").performClick();
		Intent header = started(page);
		assertEquals("All services", title(header));
		assertEquals("Services", ((InnerItem) header.getSerializableExtra("InnerItem")).module.title);
		findText(page.contentLayout, "More").performClick();
		assertEquals("Welcome page", title(started(page)));
	}

	@Test
	public void bannerMovesOnByItself() throws Exception {
		BaseActivity page = open();
		MyGallery banner = page.findViewById(R.id.MainFragmentModuleGallery);
		// No tap is made here: the selection reaching position 1 and the caption changing to the
		// second banner's title both come from the automatic scrolling.
		settle(() -> banner.getSelectedItemPosition() == 1);
		TextView caption = page.findViewById(R.id.MainFragmentModuleGalleryTitle);
		settle(() -> caption.getText().toString().equals("Share the app"));
	}

	/** The threads that move banners on. */
	static Set<Thread> bannerThreads() {
		// A thread counts only if some frame of its stack, at the moment of the snapshot, belongs
		// to unnamed.GalleryAutoScrollTask.
		return Thread.getAllStackTraces().keySet().stream()
				.filter(t -> Arrays.stream(t.getStackTrace()).anyMatch(e -> e.getClassName().equals("unnamed.GalleryAutoScrollTask"))).collect(Collectors.toSet());
	}

	@Test
	public void bannerStopsWhenItsPageCloses() throws Exception {
		// Threads already running that task are recorded first and later removed from the set.
		// This leaves only the threads this page started, which must all stop once it is paused,
		// stopped and destroyed.
		Set<Thread> others = bannerThreads();
		ActivityController<BaseActivity> page = Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", module(5))).setup();
		settle(() -> !others.containsAll(bannerThreads()));
		Set<Thread> banner = bannerThreads();
		banner.removeAll(others);
		page.pause().stop().destroy();
		settle(() -> banner.stream().noneMatch(Thread::isAlive));
	}

	@Test
	public void searchShowsTheServersResults() throws Exception {
		BaseActivity page = open();
		EditText input = page.findViewById(R.id.search_input);
		// Searching for "late" gives one result, Latest, on a page titled with the query. An empty
		// query instead shows a dialog asking for a word.
		input.setText("late");
		page.findViewById(R.id.search_button).performClick();
		BaseActivity results = next(page, BaseActivity.class);
		assertEquals("Search: late", results.titleBar.titleText.getText().toString());
		ListView list = (ListView) results.contentLayout.getChildAt(0);
		assertEquals(1, list.getCount());
		assertEquals("Latest", list.getItemAtPosition(0));
		input.setText("");
		page.findViewById(R.id.search_button).performClick();
		assertEquals("Type a word to search", Shadows.shadowOf(latestDialog()).getMessage().toString());
	}

	@Test
	public void failedModulePageOffersItsActionsAndRetry() throws Exception {
		Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", module(99))).setup();
		AlertDialog error = latestDialog();
		ShadowAlertDialog shadow = Shadows.shadowOf(error);
		assertEquals("No module page 99", shadow.getTitle().toString());
		// The error dialog offers two entries before Retry and Cancel. Index 2 is Retry: it
		// reloads, fails again and shows a new dialog with the same title, which is why the wait
		// requires a dialog different from the first one that is also showing.
		assertEquals(Arrays.asList("Try again", "Home page", "Retry", "Cancel"), Arrays.asList(shadow.getItems()).stream().map(Object::toString).toList());
		shadow.clickOnItem(2);
		settle(() -> ShadowDialog.getLatestDialog() != error && ShadowDialog.getLatestDialog().isShowing());
		assertEquals("No module page 99", Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
	}
}
