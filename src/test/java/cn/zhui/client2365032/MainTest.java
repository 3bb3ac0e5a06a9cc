package cn.zhui.client2365032;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class MainTest extends AppTestBase {
	@Test
	public void startsToTheConfiguredHomeScreen() throws Exception {
		main activity = Robolectric.buildActivity(main.class).setup().get();
		GridView grid = activity.findViewById(R.id.main_group_grid);
		settle(() -> grid.getAdapter() != null && main.getIconLatch(activity).getCount() == 0);
		assertEquals(4, grid.getAdapter().getCount());
		ListView list = main.getMenuListView(activity);
		assertEquals(5, list.getAdapter().getCount());
		View splash = activity.findViewById(R.id.main_splash);
		settle(() -> ((ColorDrawable) splash.getBackground()).getColor() == 0xFF1E6FB8);
		assertEquals(View.VISIBLE, splash.getVisibility());
		ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
		assertEquals(View.GONE, splash.getVisibility());
	}
}
