package cn.zhui.client2365032;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import server.ReplacementServer;
import unnamed.ServerConfig;

/** Runs the replacement server for the tests and lets the app's background work settle. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected static ReplacementServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = ReplacementServer.start(0);
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void pointAtServer() {
		ServerConfig.serverUrl = server.url();
	}

	/**
	 * Takes the test's screens off their windows, so that work still running when it ends (a banner
	 * that scrolls itself, a late image) draws nothing into the next test.
	 */
	@After
	public void closeScreens() {
		for (Dialog d : ShadowDialog.getShownDialogs())
			d.dismiss();
		WindowManager windows = RuntimeEnvironment.getApplication().getSystemService(WindowManager.class);
		for (View window : ((ShadowWindowManagerImpl) Shadows.shadowOf(windows)).getViews())
			windows.removeViewImmediate(window);
		ShadowLooper.idleMainLooper();
	}

	/** Idles the main looper until done holds, or fails after 10 s. */
	protected static void settle(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 400; i++) {
			ShadowLooper.idleMainLooper();
			if (done.getAsBoolean())
				return;
			Thread.sleep(25);
		}
		assertTrue("the app did not settle", false);
	}

	/** The activity started from activity, once started. */
	protected static <T extends Activity> T next(Activity activity, Class<T> type) throws InterruptedException {
		settle(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
		Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	protected static AlertDialog latestDialog() throws InterruptedException {
		settle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
				&& !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/** The view in root that shows text, or null. */
	protected static View findText(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString()))
			return root;
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = findText(((ViewGroup) root).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}
}
