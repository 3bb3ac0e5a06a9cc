package cn.zhui.client2365032;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.ReplacementServer;
import unnamed.ServerConfig;

/** The start: runs the app against the replacement server and acts as its user, one command a line. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35)
public class AppConsole {
	private final ArrayDeque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
	private final ArrayDeque<Intent> startIntents = new ArrayDeque<>();
	private Menu menu;
	private int toasts;

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(AppConsole.class);
		for (Failure f : result.getFailures())
			System.err.println(f.getTrace());
		if (!result.wasSuccessful())
			throw new IllegalStateException("the console failed");
	}

	@Test
	public void run() throws Exception {
		ReplacementServer server = ReplacementServer.start(0);
		try {
			ServerConfig.serverUrl = server.url();
			stack.push(Robolectric.buildActivity(main.class).setup());
			startIntents.push(new Intent());
			settle();
			show();
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
			while (true) {
				System.out.print("> ");
				System.out.flush();
				String line = in.readLine();
				if (line == null || line.trim().equals("quit"))
					break;
				if (line.trim().isEmpty())
					continue;
				try {
					command(line.trim());
				} catch (Exception e) {
					System.out.println("error: " + e);
				}
				settle();
				show();
			}
		} finally {
			server.stop();
		}
	}

	private Activity current() {
		return stack.peek().get();
	}

	private Dialog dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing() ? d : null;
	}

	private void command(String line) throws Exception {
		String[] w = line.split("\\s+", 3);
		Menu openMenu = menu;
		menu = null;
		switch (w[0]) {
		case "show":
			return;
		case "tap": tap(line.substring(4).trim(), openMenu); return;
		case "type": {
			View v = find(current().getWindow().getDecorView(), w[1], new int[1], true);
			if (!(v instanceof EditText))
				throw new IllegalArgumentException("no text field " + w[1]);
			((EditText) v).setText(w.length > 2 ? w[2] : "");
			return;
		}
		case "pick": pick(Integer.parseInt(w[1])); return;
		case "back":
			if (dialog() != null)
				dialog().dismiss();
			else
				current().onBackPressed();
			return;
		case "menu":
			current().openOptionsMenu();
			ShadowLooper.idleMainLooper();
			menu = Shadows.shadowOf(current()).getOptionsMenu();
			if (menu == null)
				System.out.println("no options menu");
			return;
		case "shot": shot(w[1]); return;
		default:
			System.out.println("commands: show, tap <text|id>, type <id> <text>, pick <index>, back, menu, shot <file.png>, quit");
		}
	}

	private void tap(String what, Menu openMenu) {
		if (openMenu != null)
			for (int i = 0; i < openMenu.size(); i++)
				if (what.equals(String.valueOf(openMenu.getItem(i).getTitle()))) {
					openMenu.performIdentifierAction(openMenu.getItem(i).getItemId(), 0);
					return;
				}
		Dialog d = dialog();
		View root = d != null ? d.getWindow().getDecorView() : current().getWindow().getDecorView();
		View v = find(root, what, new int[1], false);
		if (v == null && d instanceof AlertDialog) {
			CharSequence[] items = Shadows.shadowOf((AlertDialog) d).getItems();
			for (int i = 0; items != null && i < items.length; i++)
				if (what.equals(String.valueOf(items[i]))) {
					Shadows.shadowOf((AlertDialog) d).clickOnItem(i);
					return;
				}
		}
		if (v == null)
			throw new IllegalArgumentException("nothing shows " + what);
		for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
			if (c.getParent() instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) c.getParent();
				int pos = list.getPositionForView(c);
				list.performItemClick(c, pos, list.getItemIdAtPosition(pos));
				return;
			}
			if (c.isClickable()) {
				c.performClick();
				return;
			}
		}
		v.performClick();
	}

	private void pick(int index) {
		Dialog d = dialog();
		if (d instanceof AlertDialog && ((AlertDialog) d).getListView() != null) {
			Shadows.shadowOf((AlertDialog) d).clickOnItem(index);
			return;
		}
		AdapterView<?> list = firstList(d != null ? d.getWindow().getDecorView() : current().getWindow().getDecorView());
		if (list == null)
			throw new IllegalArgumentException("no list on screen");
		list.performItemClick(row(list, index), index, list.getItemIdAtPosition(index));
	}

	private AdapterView<?> firstList(View v) {
		if (v instanceof AdapterView && shown(v))
			return (AdapterView<?>) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				AdapterView<?> found = firstList(((ViewGroup) v).getChildAt(i));
				if (found != null)
					return found;
			}
		return null;
	}

	private static View row(AdapterView<?> list, int index) {
		View v = list.getChildAt(index - list.getFirstVisiblePosition());
		return v != null ? v : list.getAdapter().getView(index, null, (ViewGroup) list);
	}

	/** The shown view with that text or id name (or tree index #n), counting views in tree order. */
	private View find(View v, String what, int[] n, boolean byIdOnly) {
		int index = n[0]++;
		if (!shown(v))
			return null;
		if (what.equals(name(v, index)) || !byIdOnly && v instanceof TextView && what.equals(((TextView) v).getText().toString().trim()))
			return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = find(((ViewGroup) v).getChildAt(i), what, n, byIdOnly);
				if (found != null)
					return found;
			}
		return null;
	}

	private static boolean shown(View v) {
		return v.getVisibility() == View.VISIBLE;
	}

	private static String name(View v, int index) {
		if (v.getId() != View.NO_ID)
			try {
				return v.getResources().getResourceEntryName(v.getId());
			} catch (RuntimeException e) {
				// a generated id: fall back to the tree index
			}
		return "#" + index;
	}

	private void show() {
		System.out.println("activity: " + current().getClass().getName());
		dump(current().getWindow().getDecorView(), new int[1], "  ");
		Dialog d = dialog();
		if (d != null) {
			System.out.println("dialog: " + d.getClass().getSimpleName());
			if (d instanceof AlertDialog) {
				AlertDialog a = (AlertDialog) d;
				System.out.println("  title: " + Shadows.shadowOf(a).getTitle());
				System.out.println("  message: " + Shadows.shadowOf(a).getMessage());
				CharSequence[] items = Shadows.shadowOf(a).getItems();
				for (int i = 0; items != null && i < items.length; i++)
					System.out.println("  item [" + i + "] " + items[i]);
				for (int b : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE })
					if (a.getButton(b) != null && shown(a.getButton(b)) && a.getButton(b).getText().length() > 0)
						System.out.println("  button: " + a.getButton(b).getText());
			} else
				dump(d.getWindow().getDecorView(), new int[1], "  ");
		}
		if (menu != null)
			for (int i = 0; i < menu.size(); i++)
				System.out.println("menu item: " + menu.getItem(i).getTitle());
		if (ShadowToast.shownToastCount() > toasts)
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		toasts = ShadowToast.shownToastCount();
		if (current().isFinishing())
			System.out.println("(the activity has finished)");
	}

	private void dump(View v, int[] n, String indent) {
		int index = n[0]++;
		if (!shown(v))
			return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			System.out.println(indent + name(v, index) + ": " + ((TextView) v).getText().toString().replace('\n', ' '));
		if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) {
			AdapterView<?> list = (AdapterView<?>) v;
			Adapter adapter = list.getAdapter();
			System.out.println(indent + name(v, index) + ": " + adapter.getCount() + " rows");
			for (int i = 0; i < adapter.getCount(); i++) {
				List<String> texts = new ArrayList<>();
				texts(row(list, i), texts);
				System.out.println(indent + "  [" + i + "] " + String.join(" | ", texts));
			}
			return;
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				dump(((ViewGroup) v).getChildAt(i), n, indent);
	}

	private static void texts(View v, List<String> out) {
		if (v == null || !shown(v))
			return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			out.add(((TextView) v).getText().toString().replace('\n', ' '));
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				texts(((ViewGroup) v).getChildAt(i), out);
	}

	private void shot(String file) throws Exception {
		View decor = current().getWindow().getDecorView();
		if (decor.getWidth() == 0 || decor.getHeight() == 0) {
			decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
			decor.layout(0, 0, 480, 800);
		}
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved " + file + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
	}

	/** Idles the main looper until 300 ms pass with no new work, runs what is due within 3 s, and follows activities. */
	private void settle() throws Exception {
		for (int round = 0; round < 2; round++) {
			long quietSince = System.currentTimeMillis(), end = quietSince + 15000;
			while (System.currentTimeMillis() - quietSince < 300 && System.currentTimeMillis() < end) {
				boolean busy = !Shadows.shadowOf(Looper.getMainLooper()).isIdle();
				ShadowLooper.idleMainLooper();
				if (busy || follow())
					quietSince = System.currentTimeMillis();
				Thread.sleep(50);
			}
			if (round == 0)
				ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		}
	}

	/** Builds activities the app started and pops finished ones; true when anything changed. */
	private boolean follow() throws Exception {
		boolean changed = false;
		Application app = RuntimeEnvironment.getApplication();
		for (Intent intent; (intent = Shadows.shadowOf(app).getNextStartedActivity()) != null; changed = true) {
			Class<?> cls = null;
			try {
				cls = intent.getComponent() == null ? null : Class.forName(intent.getComponent().getClassName());
			} catch (ClassNotFoundException e) {
				// not here: an external activity
			}
			if (cls == null || !Activity.class.isAssignableFrom(cls)) {
				System.out.println("started: " + intent.getAction() + " " + intent.getData() + " "
						+ (intent.getExtras() == null ? "{}" : intent.getExtras()));
				continue;
			}
			stack.peek().pause().stop();
			stack.push(Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup());
			startIntents.push(intent);
		}
		while (stack.size() > 1 && (current().isFinishing() || current().isDestroyed())) {
			ActivityController<? extends Activity> done = stack.pop();
			Intent request = startIntents.pop();
			if (!done.get().isDestroyed())
				done.pause().stop().destroy();
			try {
				Shadows.shadowOf(current()).receiveResult(request, Shadows.shadowOf(done.get()).getResultCode(),
						Shadows.shadowOf(done.get()).getResultIntent());
			} catch (RuntimeException e) {
				// not started for a result
			}
			stack.peek().restart().resume();
			changed = true;
		}
		return changed;
	}
}
