/*
 * Covers the image-text grid with its category list, the long sorted list, the map screen with its
 * markers and location button, the place card, and how these screens handle failed loads. Each
 * screen is opened as an ActionItem with a type, an id and an extra query string, then awaited by
 * count or by the title bar text. The map test works through the map view's static accessors: it
 * taps the map and markers, reads the popup text, and follows the intents the second tap starts.
 * The place card is opened directly with a MapItem extra. Failures are produced by pointing
 * ServerConfig at an address on port 1 and then restoring it.
 */
package cn.zhui.client2365032;

import static cn.zhui.client2365032.ContentListTest.content;
import static cn.zhui.client2365032.ContentListTest.row;
import static cn.zhui.client2365032.ContentListTest.started;
import static cn.zhui.client2365032.ContentListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client2365032.view.CListGridImgTxtView;
import cn.zhui.client2365032.view.CListMapView;
import unnamed.ActionItem;
import unnamed.ContentItem;
import unnamed.PoiOverlay;
import unnamed.ServerConfig;

public class GridListMapTest extends AppTestBase {
	static BaseActivity open(int type, int id, String params) {
		ActionItem item = ActionDispatchTest.item(10, id);
		item.type = type;
		// The extra parameters are a query fragment such as &Sort=title or &Sort=title&PageSize=1,
		// sent along with the item's own request.
		item.extraParams = params;
		return Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", item)).setup().get();
	}

	@Test
	public void gridShowsCategoriesPagesReloadsByCategoryAndDrillsDown() throws Exception {
		BaseActivity page = open(34, 101, "");
		GridView grid = CListGridImgTxtView.getGridView(content(page, CListGridImgTxtView.class));
		ListView categories = content(page, ListView.class);
		// The first page holds 15 cells; selecting cell 14 loads the next page, making 18.
		settle(() -> grid.getAdapter() != null && grid.getCount() == 15);
		assertNotNull(AppTestBase.findText(page.contentLayout, "Tap a picture for its spots"));
		assertEquals(Arrays.asList("Places", "Food"), Arrays.asList(text(row(categories, 0), R.id.cat_row_title), text(row(categories, 1), R.id.cat_row_title)));
		grid.setSelection(14);
		settle(() -> grid.getCount() == 18);
		row(grid, 0).performClick();
		// Tapping a cell drills down in place, replacing the cells with that entry's 2 children
		// and setting the title bar to Parks.
		settle(() -> grid.getCount() == 2 && "Parks".equals(page.titleBar.titleText.getText().toString()));
		row(grid, 1).performClick();
		assertEquals(".BaseActivity South park page", started(page));
		// Tapping a category title reloads the grid with that category's cells and marks the title
		// in the selected colour.
		row(categories, 1).findViewById(R.id.cat_row_title).performClick();
		settle(() -> grid.getCount() == 1 && "Food".equals(page.titleBar.titleText.getText().toString()));
		TextView food = row(categories, 1).findViewById(R.id.cat_row_title);
		assertEquals(page.getResources().getColor(R.color.category_title_selected), food.getCurrentTextColor());
	}

	@Test
	public void listLoadsFiftyRowsSortedThenTheNextPageAndRunsARow() throws Exception {
		BaseActivity page = open(35, 111, "&Sort=title");
		ListView list = content(page, ListView.class);
		// The first page is 50 rows plus a trailing loading row, 51 in all, with the rows sorted
		// by title as the Sort parameter asks.
		settle(() -> list.getAdapter() != null && list.getCount() == 51);
		assertEquals("Shop 01", text(row(list, 0), R.id.title));
		assertEquals(page.getString(R.string.loading), text(row(list, 50), R.id.title));
		// Selecting the loading row at index 50 fetches the next page; the count becomes 60, Shop
		// 51 takes index 50 and the first row stays Shop 01.
		list.setSelection(50);
		settle(() -> list.getCount() == 60);
		assertEquals("Shop 51", text(row(list, 50), R.id.title));
		assertEquals("Shop 01", text(row(list, 0), R.id.title));
		row(list, 1).performClick();
		assertEquals(".BaseActivity Shop 02 page", started(page));
	}

	@Test
	public void mapShowsMarkersPopupsActionsCardAndMyLocation() throws Exception {
		BaseActivity page = open(36, 121, "");
		CListMapView view = content(page, CListMapView.class);
		settle(() -> CListMapView.getPoiOverlay(view) != null);
		MapView map = CListMapView.getMapView();
		PoiOverlay markers = CListMapView.getPoiOverlay(view);
		assertEquals(2, CListMapView.getOverlayItems(view).size());
		// An up event at the middle of the map is used both to hit the marker shown there and,
		// later, to check that a tap clears the popup.
		MotionEvent centre = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, map.getWidth() / 2, map.getHeight() / 2, 0);
		map.onTouchEvent(centre);
		assertEquals("Tea house", ((TextView) CListMapView.getPopupView()).getText().toString());
		// A marker's first tap shows its popup, and a second tap on the same marker starts its
		// action; for marker 0 that is the place card, carrying the marker's MapItem.
		markers.onTap(CListMapView.getOverlayItems(view).get(1).getPoint(), map);
		assertEquals("Book shop", ((TextView) CListMapView.getPopupView()).getText().toString());
		assertEquals(View.VISIBLE, CListMapView.getPopupView().getVisibility());
		markers.onTap(CListMapView.getOverlayItems(view).get(1).getPoint(), map);
		assertEquals(".BaseActivity Book shop page", started(page));
		markers.onTap(CListMapView.getOverlayItems(view).get(0).getPoint(), map);
		assertEquals("Tea house", ((TextView) CListMapView.getPopupView()).getText().toString());
		markers.onTap(CListMapView.getOverlayItems(view).get(0).getPoint(), map);
		Intent card = ModulePageTest.started(page);
		assertEquals(MapCardActivity.class.getName(), card.getComponent().getClassName());
		assertEquals("010-12345678", ((ContentItem.MapItem) card.getSerializableExtra("mapitem")).phone);

		View locate = CListMapView.getLocateButton(view);
		// The fix set here is what the locate button's client reports, so the settle waits for the
		// view's location data to reach latitude 39.92.
		LocationClient.setLocation(new BDLocation(39.92, 116.41, 30, 0));
		locate.performClick();
		settle(() -> CListMapView.getLocData(view).latitude == 39.92);
		map.onTouchEvent(centre);
		assertEquals(View.GONE, CListMapView.getPopupView().getVisibility());
		// The button's background tells the two states apart: on while locating, off once a second
		// tap has stopped the location client.
		assertEquals(R.drawable.on, Shadows.shadowOf(locate.getBackground()).getCreatedFromResId());
		locate.performClick();
		settle(() -> !CListMapView.isLocating(view));
		assertFalse(CListMapView.getLocationClient(view).isStarted());
		assertEquals(R.drawable.off, Shadows.shadowOf(locate.getBackground()).getCreatedFromResId());
	}

	@Test
	public void placeCardShowsMapAndDetailsAndDials() throws Exception {
		ContentItem.MapItem place = new ContentItem.MapItem();
		place.title = "Tea house";
		// The map image is expected to load at the full screen width, checked through its bitmap's
		// width.
		place.location = "116.404,39.915";
		place.address = "1 Front Street";
		place.phone = "010-12345678";
		place.description = "Green tea and cakes";
		MapCardActivity card = Robolectric.buildActivity(MapCardActivity.class, new Intent().putExtra("mapitem", place)).setup().get();
		assertEquals("Tea house", card.titleBar.titleText.getText().toString());
		for (String shown : new String[] { "Tea house", "1 Front Street", "Green tea and cakes" })
			assertNotNull(shown, findText(card.contentLayout, shown));
		ImageView image = MapCardActivity.getMapImage(card);
		settle(() -> image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == card.screenWidth);
		((View) findText(card.contentLayout, "010-12345678").getParent()).performClick();
		Intent dial = Shadows.shadowOf(card).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL + " tel:010-12345678", dial.getAction() + " " + dial.getData());
	}

	@Test
	public void failedPagesShowMessageActionsAndRetryAndErrorsRetryOrQuit() throws Exception {
		// A failed page shows its message both as the dialog title and in the list's header row,
		// and its dialog lists the server's actions followed by Retry and Cancel.
		ListView list = content(open(35, 119, ""), ListView.class);
		ShadowAlertDialog failed = Shadows.shadowOf(latestDialog());
		assertEquals("No list 119", failed.getTitle().toString());
		assertEquals(Arrays.asList("Try again", "Home page", "Retry", "Cancel"), Arrays.stream(failed.getItems()).map(Object::toString).toList());
		assertEquals("No list 119", text(row(list, 0), R.id.header_item_text));
		ServerConfig.serverUrl = "http://127.0.0.1:1";
		BaseActivity page = open(35, 111, "");
		AlertDialog error = latestDialog();
		assertEquals(page.getString(R.string.error_page), Shadows.shadowOf(error).getTitle().toString());
		// With no server reachable, this list screen names its dialog and negative button with
		// error_page and claim_quit, while the grid below uses title_error.
		assertEquals(page.getString(R.string.claim_quit), error.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		pointAtServer();
		// The retry runs after pointAtServer restores the address, and the reloaded list reaches
		// 51 rows again.
		error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ListView rows = content(page, ListView.class);
		settle(() -> rows.getCount() == 51);
		ServerConfig.serverUrl = "http://127.0.0.1:1";
		BaseActivity grid = open(34, 101, "");
		AlertDialog gridError = latestDialog();
		assertEquals(grid.getString(R.string.title_error), Shadows.shadowOf(gridError).getTitle().toString());
		// The grid's negative button quits, which must leave the grid activity finishing.
		gridError.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		settle(grid::isFinishing);
	}
}
