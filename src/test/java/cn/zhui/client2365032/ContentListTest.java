package cn.zhui.client2365032;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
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
import unnamed.ActionItem;
import unnamed.ServerConfig;

public class ContentListTest extends AppTestBase {
	/** The list of action id shown as view type, the way the dispatcher starts it. */
	static BaseActivity open(int type, int id) {
		ActionItem item = ActionDispatchTest.item(10, id);
		item.type = type;
		return Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", item)).setup().get();
	}

	static <T extends View> T content(BaseActivity page, Class<T> type) {
		return type.cast(find(page.contentLayout, type));
	}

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
		return list.getAdapter().getView(position, null, (android.view.ViewGroup) list);
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	static String started(BaseActivity page) throws Exception {
		Intent intent = ModulePageTest.started(page);
		return intent.getComponent().getShortClassName() + " " + (intent.hasExtra("ActionItem") ? ModulePageTest.title(intent) : intent.getStringExtra("SourceID"));
	}

	@Test
	public void fullListShowsRowsAndFeedAndRunsTheirActions() throws Exception {
		BaseActivity page = open(11, 71);
		ListView list = content(page, ListView.class);
		settle(() -> list.getAdapter() != null && list.getCount() == 11);
		assertEquals("Articles", page.titleBar.titleText.getText().toString());
		View status = row(list, 1), repost = row(list, 2);
		assertEquals("Ann", text(status, R.id.feed_user));
		assertEquals(page.getString(R.string.repost_count_label) + "3", text(status, R.id.feed_reposts));
		assertEquals("@Ann:", text(repost, R.id.feed_retweet_user));
		assertEquals(View.VISIBLE, repost.findViewById(R.id.feed_retweet_block).getVisibility());
		status.findViewById(R.id.feed_image).performClick();
		assertEquals(".ImageViewDialogActivity " + server.url() + "/images/splash.png", started(page));
		row(list, 0).performClick();
		assertEquals(".BaseActivity Read", started(page));
		int runs = server.runs.getOrDefault("402", 0);
		row(list, 3).findViewById(R.id.row_button).performClick();
		settle(() -> server.runs.getOrDefault("402", 0) > runs);
		assertEquals(10, list.getCount());
		assertEquals("Article 1", text(row(list, 3), R.id.row_title));
		row(list, 9).performClick();
		settle(() -> list.getCount() == 12);
		assertEquals("Article 9", text(row(list, 11), R.id.row_title));
	}
}
