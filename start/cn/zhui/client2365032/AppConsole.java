package cn.zhui.client2365032;

import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.*;
import android.webkit.*;
import android.widget.*;
import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.*;
import java.util.concurrent.TimeUnit;
import java.util.regex.*;
import org.junit.Test;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import server.ReplacementServer;
import unnamed.ServerConfig;

/** The start: runs the app against the replacement server and acts as its user, one command a line. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, shadows = AppConsole.ServiceRequests.class)
public class AppConsole {
	/** The activities, top first. */
	private final ArrayDeque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
	private Menu menu;
	/** The app's running services, and the notifications shown so far. */
	private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
	private final List<Notification> notifications = new ArrayList<>();
	private int toasts;
	/** The camera intent the app started last, and the activity that started it. */
	private Intent camera;
	private Activity cameraCaller;
	/** Each WebView's last load seen (URL, data) and the HTML it shows. */
	private final Map<WebView, Object[]> loads = new WeakHashMap<>();
	private static final Map<WebView, String> pages = new WeakHashMap<>();
	private static final Pattern LINK = Pattern.compile("(?is)<a\\s[^>]*href=\"([^\"]*)\"[^>]*>(.*?)</a>");
	/** The phone's accelerometer, which `shake` jolts. */
	private final android.hardware.Sensor accelerometer = ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER);

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(AppConsole.class);
		result.getFailures().forEach(f -> System.err.println(f.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1); // the app's threads would keep the JVM up
	}

	@Test
	public void run() throws Exception {
		ReplacementServer server = ReplacementServer.start(0);
		try {
			ServerConfig.serverUrl = server.url();
			ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(server.url() + "/media/clip.mid"), new ShadowMediaPlayer.MediaInfo(10000, 0));
			Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.hardware.SensorManager.class)).addSensor(accelerometer);
			ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
			if (System.getProperty("zhui.picturesFolder") != null) // the phone's Pictures folder is that folder
				Files.createSymbolicLink(Environment.getExternalStoragePublicDirectory(null).toPath().resolve(Environment.DIRECTORY_PICTURES),
						Paths.get(System.getProperty("zhui.picturesFolder")).toAbsolutePath());
			stack.push(Robolectric.buildActivity(main.class).setup());
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
			for (String line = "show"; line != null && !line.trim().equals("quit"); line = in.readLine()) {
				try {
					command(line.trim());
					settle();
				} catch (Exception e) {
					System.out.println("error: " + e);
				}
				show();
				System.out.print("> ");
				System.out.flush();
			}
		} finally {
			server.stop();
		}
	}

	private Activity current() {
		return stack.peek().get();
	}

	/** The topmost showing dialog, or null. */
	private static Dialog dialog() {
		return ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).reduce((a, b) -> b).orElse(null);
	}

	/** The visible views the user acts on (the open dialog's, else the activity's), each named by id or tree index. */
	private Map<View, String> screen() {
		return screen((dialog() != null ? dialog().getWindow() : current().getWindow()).getDecorView(), new LinkedHashMap<>(), new int[1], false);
	}

	/** Adds v and its visible descendants in tree order; of a list's rows only the fields (the rows are read from the list). A field's name ends in its tree index. */
	private static Map<View, String> screen(View v, Map<View, String> out, int[] n, boolean inRow) {
		int index = n[0]++;
		if (v.getVisibility() != View.VISIBLE)
			return out;
		String name = "#" + index;
		try {
			name = v.getId() <= 0 ? name : v.getResources().getResourceEntryName(v.getId()) + (v instanceof EditText ? " " + name : "");
		} catch (RuntimeException e) {
			// a generated id: the tree index
		}
		if (!inRow || v instanceof EditText)
			out.put(v, name);
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			screen(((ViewGroup) v).getChildAt(i), out, n, inRow || v instanceof AdapterView);
		return out;
	}

	private void command(String line) throws Exception {
		String[] w = line.split("\\s+", 3);
		Menu openMenu = menu;
		menu = null;
		if (w[0].equals("tap") && w.length > 1)
			tap(line.substring(4).trim(), openMenu);
		else if (w[0].equals("type") && w.length > 1) {
			View field = find(w[1], true);
			if (!(field instanceof EditText))
				throw new IllegalArgumentException("no text field " + w[1]);
			((EditText) field).setText(w.length > 2 ? w[2] : "");
		} else if (w[0].matches("pick|scroll|hold") && w.length > 1) { // [list] <i>: of the first list, or of the one named
			AdapterView<?> list = (AdapterView<?>) screen().keySet().stream().filter(v -> v instanceof AdapterView && (w.length < 3 || v == find(w[1], true)))
					.findFirst().orElseThrow(() -> new IllegalArgumentException("no list on screen"));
			int i = Integer.parseInt(w[w.length - 1]);
			if (w[0].equals("scroll"))
				list.setSelection(i);
			else if (w[0].equals("hold") && list.getOnItemLongClickListener() != null) // a long press on the row
				list.getOnItemLongClickListener().onItemLongClick(list, row(list, i), i, list.getItemIdAtPosition(i));
			else
				pick(list, Integer.parseInt(w[w.length - 1]));
		} else if (w[0].equals("back") && dialog() != null)
			dialog().dismiss();
		else if (w[0].equals("back"))
			current().onBackPressed();
		else if (w[0].equals("menu")) {
			current().openOptionsMenu();
			ShadowLooper.idleMainLooper();
			menu = Shadows.shadowOf(current()).getOptionsMenu();
			System.out.println(menu == null || menu.size() == 0 ? "menu: no items" : "menu:");
			for (int i = 0; menu != null && i < menu.size(); i++)
				System.out.println("  item: " + menu.getItem(i).getTitle());
		} else if (w[0].equals("notice") && !notifications.isEmpty())
			notifications.get(notifications.size() - 1).contentIntent.send();
		else if (w[0].equals("shot") && w.length > 1)
			shot(w[1]);
		else if (w[0].equals("shake"))
			Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.hardware.SensorManager.class))
					.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] { 19, 2, 9.8f }).build());
		else if (w[0].equals("touch") && w.length > 2) // a touch at x,y of the screen (a map marker, say)
			for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP })
				current().getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, Float.parseFloat(w[1]), Float.parseFloat(w[2]), 0));
		else if (w[0].equals("photo") && camera != null) { // the camera takes a plain picture for the activity that started it
			try (FileOutputStream out = new FileOutputStream(((android.net.Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
				Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
			}
			Shadows.shadowOf(cameraCaller).receiveResult(camera, Activity.RESULT_OK, null);
			camera = null;
		} else if (w[0].equals("locate") && w.length > 2) // where the phone's location service puts it
			com.baidu.location.LocationClient.setLocation(new com.baidu.location.BDLocation(Double.parseDouble(w[1]), Double.parseDouble(w[2]), 30, 0));
		else if (!w[0].equals("show"))
			System.out.println("commands: show, tap <text|id>, type <id|#n> <text>, pick [list] <index>, scroll [list] <index>, hold [list] <index>, back, menu, notice, shake, touch <x> <y>, locate <lat> <lon>, photo, shot <file.png>, quit");
	}

	/** The visible view with that id name (or tree index #n), or showing that text. */
	private View find(String what, boolean byIdOnly) {
		for (Map.Entry<View, String> e : screen().entrySet())
			if (Arrays.asList(e.getValue().split(" ")).contains(what) || !byIdOnly && e.getKey() instanceof TextView
					&& what.equals(((TextView) e.getKey()).getText().toString().trim()))
				return e.getKey();
		return null;
	}

	private void tap(String what, Menu openMenu) {
		for (int i = 0; openMenu != null && i < openMenu.size(); i++)
			if (what.equals(String.valueOf(openMenu.getItem(i).getTitle()))) {
				openMenu.performIdentifierAction(openMenu.getItem(i).getItemId(), 0);
				return;
			}
		for (View web : screen().keySet())
			for (Matcher m = LINK.matcher(pages.getOrDefault(web, "")); m.find();)
				if (what.equals(m.group(2).replaceAll("<[^>]+>", "").trim())) {
					WebViewClient client = Shadows.shadowOf((WebView) web).getWebViewClient();
					if (client == null || !client.shouldOverrideUrlLoading((WebView) web, m.group(1)))
						((WebView) web).loadUrl(m.group(1));
					return;
				}
		View v = find(what, false);
		for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null)
			if (c instanceof WebView || c.isClickable() && c.isEnabled()) {
				if (c instanceof WebView || !c.hasOnClickListeners()) { // a view that reads touches: a tap at its corner
					c.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
					c.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
				} else
					c.performClick();
				return;
			}
		for (View list : v == null ? screen().keySet() : Set.<View>of())
			for (int i = 0; list instanceof AdapterView && i < ((AdapterView<?>) list).getCount(); i++)
				if (texts(row((AdapterView<?>) list, i), new ArrayList<>()).contains(what)) {
					View row = row((AdapterView<?>) list, i);
					for (View c = shows(row, what); c != null && c != row; c = (View) c.getParent())
						if (c.isClickable() && c.hasOnClickListeners()) {
							c.performClick();
							return;
						}
					pick((AdapterView<?>) list, i);
					return;
				}
		if (v == null)
			throw new IllegalArgumentException("nothing shows " + what);
		v.performClick();
	}

	/** The view in v that shows text, or null. */
	private static View shows(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString().replace('\n', ' ').trim()))
			return v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			if (shows(((ViewGroup) v).getChildAt(i), text) != null)
				return shows(((ViewGroup) v).getChildAt(i), text);
		return null;
	}

	/** Picks row index of list: a spinner selects it; else the row's own click when it has one, else the list's item click. */
	private static void pick(AdapterView<?> list, int index) {
		if (index < 0 || index >= list.getCount())
			throw new IllegalArgumentException("no row " + index);
		View row = row(list, index);
		if (list instanceof Spinner)
			list.setSelection(index);
		else if (row.isClickable() && row.hasOnClickListeners())
			row.performClick();
		else
			list.performItemClick(row, index, list.getItemIdAtPosition(index));
	}

	/** Row index of list: its view on screen, else a fresh one from its adapter. */
	private static View row(AdapterView<?> list, int index) {
		View v = list.getChildAt(index - list.getFirstVisiblePosition());
		return v != null ? v : list.getAdapter().getView(index, null, list);
	}

	private static List<String> texts(View v, List<String> out) {
		if (v.getVisibility() == View.VISIBLE && v instanceof TextView && ((TextView) v).getText().length() > 0)
			out.add(((TextView) v).getText().toString().replace('\n', ' ').trim());
		for (int i = 0; v.getVisibility() == View.VISIBLE && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
			texts(((ViewGroup) v).getChildAt(i), out);
		return out;
	}

	private void show() {
		System.out.println("activity: " + current().getClass().getName() + (current().isFinishing() ? " (finished)" : ""));
		dump(screen(current().getWindow().getDecorView(), new LinkedHashMap<>(), new int[1], false));
		if (dialog() != null) {
			System.out.println("dialog: " + dialog().getClass().getSimpleName());
			dump(screen());
		}
		if (ShadowToast.shownToastCount() > toasts)
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		toasts = ShadowToast.shownToastCount();
	}

	private static void dump(Map<View, String> views) {
		views.forEach((v, name) -> {
			if (v instanceof TextView && (v instanceof EditText || ((TextView) v).getText().length() > 0))
				System.out.println("  " + name + (v instanceof EditText ? " (field): " : ": ") + ((TextView) v).getText().toString().replace('\n', ' '));
			if (v instanceof WebView && pages.containsKey(v)) {
				String html = pages.get(v);
				System.out.println("  " + name + ": " + html.replaceAll("(?is)<(title|style|script)>.*?</\\1>|<[^>]+>", " ").replaceAll("\\s+", " ").trim());
				for (Matcher m = LINK.matcher(html); m.find();)
					System.out.println("    link: " + m.group(2).replaceAll("<[^>]+>", "").trim() + " -> " + m.group(1));
			}
			if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) {
				AdapterView<?> list = (AdapterView<?>) v;
				System.out.println("  " + name + ": " + list.getCount() + " rows");
				for (int i = 0; i < list.getCount(); i++)
					System.out.println("    [" + i + "] " + String.join(" | ", texts(row(list, i), new ArrayList<>())));
			}
		});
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

	/** Idles the main looper until 300 ms pass with no new work, runs what is due within 3 s, and settles again. */
	private void settle() throws Exception {
		for (int round = 0; round < 2; round++) {
			long quiet = System.currentTimeMillis(), end = quiet + 15000;
			while (System.currentTimeMillis() - quiet < 300 && System.currentTimeMillis() < end) {
				boolean busy = !Shadows.shadowOf(Looper.getMainLooper()).isIdle();
				ShadowLooper.idleMainLooper();
				if (busy | follow() | browse())
					quiet = System.currentTimeMillis();
				Thread.sleep(50);
			}
			if (round == 0)
				ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		}
	}

	/**
	 * Does the WebViews' part: a page one was told to load is fetched, entered in its history and
	 * reported finished to its client; a file it can't show goes to its download listener.
	 */
	private boolean browse() throws Exception {
		boolean changed = false;
		for (View v : screen(current().getWindow().getDecorView(), new LinkedHashMap<>(), new int[1], false).keySet()) {
			if (!(v instanceof WebView))
				continue;
			WebView web = (WebView) v;
			ShadowWebView shadow = Shadows.shadowOf(web);
			Object[] old = loads.get(web), now = { shadow.getLastLoadedUrl(), shadow.getLastLoadDataWithBaseURL(), web.getUrl() };
			if (Arrays.equals(old, now, (a, b) -> a == b ? 0 : 1)) // each load the app asks for, the same URL again too
				continue;
			loads.put(web, now); // a load that fails is not tried again
			changed = true;
			String url, html;
			if (now[1] != null && (old == null ? now[0] == null : old[1] != now[1])) {
				url = Objects.toString(((ShadowWebView.LoadDataWithBaseURL) now[1]).historyUrl, "about:blank");
				html = ((ShadowWebView.LoadDataWithBaseURL) now[1]).data;
			} else {
				boolean moved = old != null && old[0] == now[0]; // back or forward
				url = moved ? web.getUrl() : (String) now[0];
				if (url == null || url.isEmpty()) // no page: the WebView shows what it showed
					continue;
				URLConnection c = new URL(url).openConnection();
				String type = Objects.toString(c.getContentType(), "");
				if (!type.startsWith("text/html")) {
					if (shadow.getDownloadListener() != null)
						shadow.getDownloadListener().onDownloadStart(url, "console", "", type, c.getContentLengthLong());
					continue;
				}
				try (InputStream in = c.getInputStream()) {
					html = new String(in.readAllBytes(), "UTF-8");
				}
				if (!moved)
					shadow.pushEntryToHistory(url);
			}
			loads.put(web, new Object[] { now[0], now[1], web.getUrl() });
			pages.put(web, html);
			if (shadow.getWebViewClient() != null) {
				shadow.getWebViewClient().doUpdateVisitedHistory(web, url, false);
				shadow.getWebViewClient().onPageFinished(web, url);
			}
		}
		return changed;
	}

	/** Runs the services the app starts and stops (in the order it asks), fires its due alarms and shows its new notifications; true when any. */
	@SuppressWarnings("unchecked")
	private boolean host() throws Exception {
		boolean changed = false;
		for (Map.Entry<Intent, Boolean> i; (i = ServiceRequests.asked.poll()) != null; changed = true) {
			Intent service = i.getKey();
			System.out.println("service " + (i.getValue() ? "started: " : "stopped: ") + service.getComponent().getClassName());
			if (i.getValue())
				services.computeIfAbsent(service.getComponent().getClassName(),
						n -> Robolectric.buildService((Class<Service>) forName(n), service).create()).startCommand(0, 1);
			else
				Optional.ofNullable(services.remove(service.getComponent().getClassName())).ifPresent(ServiceController::destroy);
		}
		ShadowAlarmManager alarms = Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class));
		for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms())
			if (a.triggerAtTime <= System.currentTimeMillis()) {
				alarms.fireAlarm(a);
				changed = true;
			}
		for (Notification n : Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications())
			if (!notifications.contains(n)) {
				notifications.add(n);
				changed = true;
				System.out.println("notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + ": " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
			}
		return changed;
	}

	/** ContextImpl as Robolectric has it, also keeping the services the app starts (true) and stops (false) in the order it asks. */
	@Implements(className = ShadowContextImpl.CLASS_NAME)
	public static class ServiceRequests extends ShadowContextImpl {
		static final Queue<Map.Entry<Intent, Boolean>> asked = new ArrayDeque<>();

		@Implementation
		protected android.content.ComponentName startService(Intent service) {
			asked.add(Map.entry(service, true));
			return super.startService(service);
		}

		@Implementation
		protected boolean stopService(Intent service) {
			asked.add(Map.entry(service, false));
			return super.stopService(service);
		}
	}

	private static Class<?> forName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Builds the activities the app started and drops the finished ones; true when anything changed. */
	private boolean follow() throws Exception {
		boolean changed = host();
		for (Intent intent; (intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; changed = true) {
			Class<?> cls = null;
			try {
				android.content.ComponentName c = intent.getComponent() != null ? intent.getComponent() : intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
				cls = c == null ? null : Class.forName(c.getClassName());
			} catch (ClassNotFoundException e) {
				// not here: an external activity
			}
			if (cls == null || !Activity.class.isAssignableFrom(cls)) {
				System.out.println("started: " + intent.getAction() + " " + intent.getData() + " " + intent.getExtras());
				if (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())) {
					camera = intent;
					cameraCaller = current();
				}
				continue;
			}
			System.out.println("opened: " + cls.getName());
			stack.peek().pause().stop();
			stack.push(Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup());
		}
		for (ActivityController<? extends Activity> gone : new ArrayList<>(stack)) {
			if (stack.size() == 1 || !gone.get().isFinishing() && !gone.get().isDestroyed())
				continue;
			boolean top = gone == stack.peek();
			List<ActivityController<? extends Activity>> order = new ArrayList<>(stack);
			int below = order.indexOf(gone) + 1; // the activity that started it
			Activity asker = below < order.size() ? order.get(below).get() : null;
			stack.remove(gone);
			changed = true;
			System.out.println("closed: " + gone.get().getClass().getName());
			if (!gone.get().isDestroyed())
				(top ? gone.pause().stop() : gone).destroy();
			try {
				ShadowActivity done = Shadows.shadowOf(gone.get());
				Shadows.shadowOf(asker).receiveResult(gone.get().getIntent(), done.getResultCode(), done.getResultIntent());
			} catch (RuntimeException e) {
				// not started for a result
			}
			if (top)
				stack.peek().restart().resume();
		}
		return changed;
	}
}
