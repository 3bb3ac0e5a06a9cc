/*
 * Tests the frame that every BaseActivity draws around its content. One test toggles the menu bar
 * with the menu button and uses the bar's first grid entry to go home. The other opens a page with
 * an InnerItem whose group holds three actions, slides the side panel in and out, and taps the
 * group's tabs. That covers both a tab whose page fails and a tab whose page opens.
 */
package cn.zhui.client2365032;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ActionItem;
import unnamed.GroupEntry;
import unnamed.InnerItem;

public class ShellTest extends AppTestBase {
	@Test
	public void menuBarOpensClosesAndGoesHome() throws Exception {
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", ActionDispatchTest.item(10, 7))).setup().get();
		page.findViewById(R.id.base_menu).performClick();
		// The looper is idled a second after each tap so the menu bar's show or hide finishes
		// before its visibility is read.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(View.VISIBLE, page.menuBar.getVisibility());
		page.findViewById(R.id.base_menu).performClick();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(View.GONE, page.menuBar.getVisibility());
		page.findViewById(R.id.base_menu).performClick();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		GridView entries = (GridView) page.menuBar.getChildAt(0);
		// The first grid entry is expected to start main with CLEAR_TOP and SINGLE_TOP, so an
		// existing home screen is brought forward instead of stacking a new one.
		entries.getAdapter().getView(0, null, entries).performClick();
		Intent home = Shadows.shadowOf(page).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
	}

	@Test
	public void panelSlidesWithTheGroupsPages() throws Exception {
		// The first action opens this page; tab 1 holds a page the server serves and tab 2 holds
		// id 99, which the server rejects.
		GroupEntry group = new GroupEntry();
		group.actions.add(ActionDispatchTest.item(10, 7));
		group.actions.add(ActionDispatchTest.item(1, 11));
		group.actions.add(ActionDispatchTest.item(1, 99));
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", group.actions.get(0))
				.putExtra("InnerItem", new InnerItem(true, group, null))).setup().get();
		page.findViewById(R.id.base_panel_toggle).performClick();
		// The panel counts as fully open once its slide ends at translation 0.
		settle(() -> page.panelView.getTranslationX() == 0);
		assertEquals(View.VISIBLE, page.panelView.getVisibility());
		page.findViewById(R.id.base_panel_toggle).performClick();
		settle(() -> page.panelView.getVisibility() == View.GONE);
		// a failing page shows its error on this page, which stays until another page opens
		((LinearLayout) page.findViewById(R.id.base_tabs)).getChildAt(2).performClick();
		assertEquals("No page 99", Shadows.shadowOf(latestDialog()).getTitle().toString());
		assertFalse(page.isFinishing());
		((LinearLayout) page.findViewById(R.id.base_tabs)).getChildAt(1).performClick();
		settle(() -> Shadows.shadowOf(page).peekNextStartedActivity() != null);
		// The started page's ServerPage extra carries the loaded page, so its title shows that
		// tab's page came from the server.
		assertEquals("Latest", ((unnamed.ServerPage) Shadows.shadowOf(page).getNextStartedActivity().getSerializableExtra("Page")).title);
		assertTrue(page.isFinishing());
	}
}
