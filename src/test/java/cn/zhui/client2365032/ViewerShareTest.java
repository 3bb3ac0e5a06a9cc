/*
 * Robolectric tests that drive the image viewer, the media player and the share screen through
 * their views, and check what each one loads, starts or sends to the test server. Each test builds
 * a host BaseActivity with page(), then dispatches an ActionItem or clicks a menu entry and
 * follows the activity that starts. Calls to settle are given a condition that the next assertions
 * depend on, because loads and server replies finish after the click. The media test registers
 * clip info with ShadowMediaPlayer before the player is built. The share test flips the shared
 * MyApplication.wxApi stub between not installed and installed.
 */
package cn.zhui.client2365032;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;

public class ViewerShareTest extends AppTestBase {
	/**
	 * Builds a set-up BaseActivity from ActionDispatchTest.item(10, 7) with its title replaced;
	 * every test in this class uses it as the page it dispatches from or opens menus on.
	 */
	static BaseActivity page(String title) {
		ActionItem item = ActionDispatchTest.item(10, 7);
		item.title = title;
		return Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", item)).setup().get();
	}

	@Test
	public void imageViewerShowsTheImageItsMenuAndRetry() throws Exception {
		BaseActivity host = page("News");
		ActionItem photo = ActionDispatchTest.item(11, 0);
		// The viewer is expected to turn this source id into the base URL server.url() +
		// /images/splash.png, as asserted after the load.
		photo.sourceId = "splash";
		ActionDispatcher.runAction(host, photo, null);
		ImageViewerActivity viewer = next(host, ImageViewerActivity.class);
		// The image arrives after the click, so the base URL is read only once the shadow WebView
		// has recorded a loadDataWithBaseURL call.
		settle(() -> Shadows.shadowOf(viewer.webView).getLastLoadDataWithBaseURL() != null);
		assertEquals(server.url() + "/images/splash.png", Shadows.shadowOf(viewer.webView).getLastLoadDataWithBaseURL().baseUrl);
		GridView grid = (GridView) viewer.findViewById(R.id.image_grid);
		// Grid position 1 is built straight from the adapter rather than found on screen. Its
		// label must read Select image, and clicking it must show the progress view until the
		// reload finishes.
		View reload = grid.getAdapter().getView(1, null, grid);
		assertEquals("Select image", ((TextView) reload.findViewById(R.id.label)).getText().toString());
		reload.performClick();
		assertEquals(View.VISIBLE, viewer.progressView.getVisibility());
		settle(() -> viewer.progressView.getVisibility() == View.GONE);
		grid.getAdapter().getView(0, null, grid).performClick();
		assertEquals(main.class.getName(), Shadows.shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
		viewer.findViewById(R.id.image_close).performClick();
		assertTrue(viewer.isFinishing());

		// The source id nothing is expected to fail. The tip text must contain 404, a retry must
		// hide the tip, and the tip must come back when the retry fails too.
		ImageViewerActivity broken = Robolectric.buildActivity(ImageViewerActivity.class, new Intent().putExtra("SourceID", "nothing")).setup().get();
		settle(() -> broken.tipView.view.getVisibility() == View.VISIBLE);
		assertTrue(((TextView) broken.findViewById(R.id.image_tip_text)).getText().toString().contains("404"));
		broken.findViewById(R.id.image_retry).performClick();
		assertEquals(View.GONE, broken.tipView.view.getVisibility());
		settle(() -> broken.tipView.view.getVisibility() == View.VISIBLE);
	}

	@Test
	public void mediaPlayerPlaysPausesAndSeeks() throws Exception {
		String media = server.url() + "/media/clip.mid";
		// MediaInfo(10000, 0) gives the clip a 10000 ms duration and no preparation delay. It must
		// be registered under this exact URL before the player is built.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(media), new ShadowMediaPlayer.MediaInfo(10000, 0));
		BaseActivity host = page("News");
		ActionItem music = ActionDispatchTest.item(101, 0);
		music.sourceId = media;
		ActionDispatcher.runAction(host, music, null);
		// runAction starts the player with an implicit intent, so the test resolves it through the
		// package manager and builds the activity from that same intent.
		Intent view = Shadows.shadowOf(host).getNextStartedActivity();
		assertEquals(MediaPlayerActivity.class.getName(), view.resolveActivity(host.getPackageManager()).getClassName());
		MediaPlayerActivity player = Robolectric.buildActivity(MediaPlayerActivity.class, view).setup().get();
		MediaPlayer mp = MediaPlayerActivity.getMediaPlayer(player);
		settle(mp::isPlaying);
		// Three seconds of looper time bring the player to 3000 of 10000 ms. The time text is
		// expected to read 00:03 / 00:10 and the bar about 300, so bar progress is read per mille
		// of the duration; 600 must seek to 6000 ms.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		TextView time = MediaPlayerActivity.getTimeText(player);
		settle(() -> time.getText().toString().equals("00:03 / 00:10"));
		SeekBar seek = MediaPlayerActivity.getProgressBar(player);
		assertEquals(300, seek.getProgress(), 10);
		Shadows.shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 600, true);
		ShadowLooper.idleMainLooper();
		assertEquals(6000, mp.getCurrentPosition());
		// The play button toggles, so the first click must pause and the second must resume.
		player.findViewById(R.id.media_play).performClick();
		assertFalse(mp.isPlaying());
		player.findViewById(R.id.media_play).performClick();
		assertTrue(mp.isPlaying());
	}

	@Test
	public void shareSendsToTheServerAndOnToWeChat() throws Exception {
		BaseActivity page = page("News");
		// The menu bar's first child is a grid of entries, and entry 3 is expected to open
		// ShareActivity with three targets.
		GridView entries = (GridView) page.menuBar.getChildAt(0);
		entries.getAdapter().getView(3, null, entries).performClick();
		ShareActivity share = next(page, ShareActivity.class);
		ListView targets = (ListView) ((ViewGroup) share.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(3, targets.getAdapter().getCount());
		// With the stub marked not installed, picking target 0 must only show the not-installed
		// dialog. The share count is read after that attempt, so only the installed attempt is
		// counted.
		MyApplication.wxApi.installed = false;
		targets.performItemClick(null, 0, 0);
		assertEquals(share.getString(R.string.wx_not_installed), Shadows.shadowOf(latestDialog()).getMessage().toString());
		latestDialog().dismiss();
		MyApplication.wxApi.installed = true;
		// Exactly one new share record with sharetype 1 must follow. The form that opens must
		// offer Send to WeChat, and its request must carry the action page URL for ActionID 7 from
		// page()'s item.
		int shares = server.shares.size();
		targets.performItemClick(null, 0, 0);
		BaseActivity form = next(share, BaseActivity.class);
		assertEquals(shares + 1, server.shares.size());
		assertEquals("1", server.shares.get(shares).get("sharetype"));
		settle(() -> findText(form.contentLayout, "Send to WeChat") != null);
		findText(form.contentLayout, "Send to WeChat").performClick();
		settle(() -> MyApplication.wxApi.lastRequest != null);
		assertEquals(server.url() + "/action/ActionPage.aspx?ActionID=7", MyApplication.wxApi.lastRequest.message.mediaObject.webpageUrl);

		// A share screen built from item(10, 0) gets row 2 picked. The message it reports must
		// read Nothing to share: Item 10.
		ShareActivity unknown = Robolectric.buildActivity(ShareActivity.class,
				new Intent().putExtra("ActionItem", ActionDispatchTest.item(10, 0))).setup().get();
		((ListView) ((ViewGroup) unknown.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null, 2, 2);
		settle(() -> ActionDispatchTest.latestMessage().startsWith("Nothing"));
		assertEquals("Nothing to share: Item 10", ActionDispatchTest.latestMessage());
	}
}
