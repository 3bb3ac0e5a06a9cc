/*
 * Tests the product page (view type 41), the shop item page (42), the shop album list (43) and
 * AlbumActivity, each page opened through PersonPageTest.open. `tap` clicks a view and returns the
 * title of the screen it started. `run` clicks a view whose action runs on the server and waits
 * until the server has counted exactly one more run of that action id. Failure tests point the
 * shared server URL at an unreachable port, then restore it before retrying.
 */
package cn.zhui.client2365032;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.zhui.client2365032.view.WeShopAlbumView;
import cn.zhui.client2365032.view.WeShopDetailPageView;
import unnamed.HttpClient;
import unnamed.LoginResult;
import unnamed.ServerConfig;

public class ShopPagesTest extends AppTestBase {
	static String text(View root, int id) {
		return PersonPageTest.text(root, id);
	}

	/** Taps view and returns the ActionItem's title of the screen it started. */
	static String tap(BaseActivity page, View view) throws Exception {
		view.performClick();
		return ModulePageTest.title(ModulePageTest.started(page));
	}

	/** Taps view; its action runs on the server. */
	static void run(View view, String id) throws Exception {
		// The count is read before the tap so the wait is for this tap's run; getOrDefault makes
		// an id never run count as 0.
		int n = server.runs.getOrDefault(id, 0);
		view.performClick();
		settle(() -> server.runs.getOrDefault(id, 0) == n + 1);
	}

	@Test
	public void productPageShowsTheProductAndEachPartRunsItsAction() throws Exception {
		BaseActivity page = PersonPageTest.open(41, 101);
		// The product's views are added only after the load, so the test waits for cd_title to
		// exist.
		settle(() -> page.findViewById(R.id.cd_title) != null);
		assertEquals("Celadon tea set", page.titleBar.titleText.getText().toString());
		assertEquals("Four cups and a pot ¥128.00 ¥168.00 A cup cloth comes free 312 sold", text(page.contentLayout, R.id.cd_subtitle) + " "
				+ text(page.contentLayout, R.id.cd_price) + " " + text(page.contentLayout, R.id.cd_original_price) + " "
				+ text(page.contentLayout, R.id.cd_promotion) + " " + text(page.contentLayout, R.id.cd_sales));
		// The original price is drawn struck through.
		assertTrue((((TextView) page.findViewById(R.id.cd_original_price)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
		assertEquals(View.GONE, page.findViewById(R.id.cd_remark).getVisibility());
		assertEquals("Coupon Favourite Free over ¥99", text(page.contentLayout, R.id.cd_promo_label) + " " + text(page.contentLayout, R.id.cd_badge_label)
				+ " " + text(page.contentLayout, R.id.cd_shipping_summary));
		run(page.findViewById(R.id.cd_promo), "115");
		// The coupon action also shows the server's message with its run count.
		settle(() -> ActionDispatchTest.latestMessage().equals("Get the coupon done (1)"));
		run(page.findViewById(R.id.cd_shipping), "112");
		run(page.findViewById(R.id.cd_badge), "113");
		run(page.findViewById(R.id.cd_gallery_entry), "114");
		// The main image opens AlbumActivity with all three pictures; a thumbnail opens one whose
		// list starts at that thumbnail's picture.
		page.findViewById(R.id.cd_image).performClick();
		Intent album = ModulePageTest.started(page);
		assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
		assertEquals(3, album.getStringArrayExtra("piclist").length);
		AdapterView<?> grid = page.findViewById(R.id.cd_thumbnail_grid);
		assertEquals(2, grid.getCount());
		grid.getAdapter().getView(1, null, grid).performClick();
		assertEquals(server.url() + "/images/share.png", ModulePageTest.started(page).getStringArrayExtra("piclist")[0]);
		page.findViewById(R.id.cd_share).performClick();
		Intent share = ModulePageTest.started(page);
		// Share passes the product title and the main image URL.
		assertEquals("Celadon tea set " + server.url() + "/images/home.png", share.getStringExtra("Title") + " " + share.getStringExtra("ImageURL"));
	}

	@Test
	public void failedProductPageOffersRetryAndCancel() throws Exception {
		ServerConfig.serverUrl = "http://127.0.0.1:1";
		BaseActivity page = PersonPageTest.open(41, 101);
		AlertDialog error = latestDialog();
		ServerConfig.serverUrl = server.url();
		// Restoring the URL before pressing Retry lets the retried load reach the server; a second
		// page that fails is finished by Cancel.
		error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle(() -> page.findViewById(R.id.cd_title) != null);
		ServerConfig.serverUrl = "http://127.0.0.1:1";
		BaseActivity other = PersonPageTest.open(41, 101);
		latestDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		settle(other::isFinishing);
	}

	@Test
	public void albumShowsSizedImagesAndCountsPages() throws Exception {
		String[] pics = { server.url() + "/images/home.png", server.url() + "/images/news.png", server.url() + "/images/share.png", "" };
		AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, new Intent().putExtra("isExtends", true).putExtra("piclist", pics)).setup().get();
		Gallery gallery = AlbumActivity.getGallery(album);
		// The gallery counts every entry of piclist, so four pictures give four items.
		assertEquals(4, gallery.getCount());
		// Each album image is as wide as the activity's screenWidth.
		assertEquals(album.screenWidth, gallery.getAdapter().getView(1, null, gallery).findViewById(R.id.album_image).getLayoutParams().width);
		gallery.setSelection(3);
		// Selecting the last item moves the index text to position over count.
		settle(() -> AlbumActivity.getIndexText(album).getText().toString().equals("4/4"));
	}

	@Test
	public void shopItemPageLinksPricesPostsCommentsAndCountsVisitors() throws Exception {
		// An empty login string makes sending a comment ask for a login first.
		ServerConfig.loginString = "";
		BaseActivity page = PersonPageTest.open(42, 102);
		settle(() -> page.findViewById(R.id.ws_shop) != null && text(page.contentLayout, R.id.ws_shop).equals("Tea house"));
		assertEquals("¥12.50", text(page.contentLayout, R.id.ws_price));
		((ViewGroup) page.findViewById(R.id.ws_quantity)).getChildAt(2).performClick();
		assertEquals("¥25.00", text(page.contentLayout, R.id.ws_price));
		assertEquals("Shop help", tap(page, page.findViewById(R.id.ws_help)));
		assertEquals("All comments", tap(page, page.findViewById(R.id.ws_comments_more)));
		assertEquals("Tea set Shop albums Li Lei", tap(page, page.findViewById(R.id.ws_related1)) + " " + tap(page, page.findViewById(R.id.ws_related2))
				+ " " + tap(page, page.findViewById(R.id.ws_related3)));
		page.findViewById(R.id.ws_pictures).performClick();
		BaseActivity pictures = Robolectric.buildActivity(BaseActivity.class, ModulePageTest.started(page)).setup().get();
		assertEquals(2, ((AdapterView<?>) ((WeShopAlbumView) pictures.contentLayout.getChildAt(0)).getChildAt(1)).getCount());
		page.findViewById(R.id.ws_share).performClick();
		assertEquals("Spring green tea, 250 g", ModulePageTest.started(page).getStringExtra("Title"));

		// Recent visitors load only after the icon is tapped.
		page.findViewById(R.id.ws_recent_icon).performClick();
		AdapterView<?> recent = page.findViewById(R.id.ws_recent_grid);
		settle(() -> recent.getCount() == 2);
		assertEquals("2 recent visitors", text(page.contentLayout, R.id.ws_recent_count));

		((TextView) page.findViewById(R.id.ws_comment_input)).setText("Lovely tea");
		page.findViewById(R.id.ws_send).performClick();
		AlertDialog prompt = latestDialog();
		assertEquals("You are not logged in.", shadowOf(prompt).getMessage().toString());
		prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Intent login = ModulePageTest.started(page);
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		// Logs in through the server's auto-register endpoint and stores the login string, then
		// delivers RESULT_OK as the login screen would, so the page reloads.
		ServerConfig.loginString = new LoginResult(HttpClient.request(null, server.url() + "/passport/UserRegAuto.aspx?DevName=t", 0, false, true)).loginString;
		shadowOf(page).receiveResult(login, Activity.RESULT_OK, null);
		settle(() -> !WeShopDetailPageView.getProgressDialog((WeShopDetailPageView) page.contentLayout.getChildAt(0)).isShowing());
		page.findViewById(R.id.ws_send).performClick();
		ListView comments = page.findViewById(R.id.ws_comment_list);
		// A sent comment is expected to add a row to the list and clear the input box.
		settle(() -> comments.getCount() == 2 && text(page.contentLayout, R.id.ws_comment_input).equals(""));
		assertEquals("Lovely tea", server.comments.get(0).get("Content"));
		assertTrue(((TextView) comments.getAdapter().getView(0, null, comments)).getText().toString().endsWith(": Lovely tea"));
		page.findViewById(R.id.ws_comments_more).performClick();
		BaseActivity all = Robolectric.buildActivity(BaseActivity.class, ModulePageTest.started(page)).setup().get();
		assertEquals("Comments (2)", all.titleBar.titleText.getText().toString());
		ListView rows = (ListView) all.contentLayout.getChildAt(0);
		// The full list's title carries the comment count, and each row starts with a date and
		// time and the poster's user name.
		assertTrue(((TextView) rows.getAdapter().getView(0, null, rows)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d user\\d+: Lovely tea"));
	}

	@Test
	public void shopAlbumsListThemAndATapShowsOne() throws Exception {
		BaseActivity page = PersonPageTest.open(43, 103);
		ListView list = (ListView) page.contentLayout.getChildAt(0);
		settle(() -> list.getAdapter() != null);
		assertEquals(2, list.getCount());
		View row = list.getAdapter().getView(0, null, list);
		// A cover row shows the album name with its picture count in brackets.
		assertEquals("Tea garden(2)", text(row, R.id.album_cover_title));
		row.performClick();
		// Tapping a cover replaces the list with a WeShopAlbumView whose header names the shop and
		// the album.
		WeShopAlbumView album = (WeShopAlbumView) page.contentLayout.getChildAt(0);
		assertEquals("Tea house - Tea garden", ((TextView) album.getChildAt(0)).getText().toString());
		assertEquals(2, ((AdapterView<?>) album.getChildAt(1)).getCount());
	}
}
