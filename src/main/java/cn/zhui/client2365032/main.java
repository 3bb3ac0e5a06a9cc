/*
 * Loads the app configuration on a background thread on create, and again on a new intent with a
 * true RELOAD extra. The loading flag stops a second load while one runs. The result is posted to
 * the UI thread, which either hands off to a browser-mode activity and finishes, or fills the
 * group grid and row list and starts the splash icon load. The loader then waits on iconLatch
 * before calling showBackground, and any failure is shown through an error holder.
 */
package cn.zhui.client2365032;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.*;

/**
 * The launcher: a splash in the configured colour with the served icon, then the home screen with
 * the configured groups (a grid) and rows (a list, the advanced-options row last), or, when the
 * configuration asks for browser mode, the configured page. It registers the device on first start
 * and shows the server's notice once.
 */
public class main extends Activity {
	/**
	 * Static, so every instance shares it; onLoginSuccess sets it from the stored login string.
	 */
	public static boolean loggedIn;
	public ImageLoader iconLoader = new ImageLoader();
	private AppConfig config;
	private final Handler handler = new Handler();
	private View splashView;
	private ListView menuListView;
	private GridView groupGrid;
	private boolean iconLoaded;
	private boolean loading;
	/**
	 * Created anew by each load; showConfig counts it down when there is no icon or in browser
	 * mode, otherwise the loader waits for a countdown through getIconLatch.
	 */
	private CountDownLatch iconLatch;
	private Settings settings;
	private ActivityHolder holder;
	private final Runnable hideSplashRunnable = () -> splashView.setVisibility(View.GONE);
	private final Runnable loadContentRunnable = this::loadContent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		splashView = findViewById(R.id.main_splash);
		menuListView = (ListView) findViewById(R.id.main_menu_list);
		groupGrid = (GridView) findViewById(R.id.main_group_grid);
		groupGrid.setOnItemClickListener(new GroupItemClickListener(this));
		settings = new Settings(this);
		holder = new ActivityHolder(this);
		// Reads the stored login before deciding whether this device must be registered.
		onLoginSuccess(this);
		if (!loggedIn)
			new AutoRegisterTask(this).execute();
		startLoad();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent.getBooleanExtra("RELOAD", false))
			startLoad();
	}

	private void startLoad() {
		if (loading)
			return;
		loading = true;
		// loadContent clears loading in its finally block, so a reload can start once this thread
		// ends.
		new Thread(loadContentRunnable).start();
	}

	/** Loads the configuration (off the UI thread), shows it, waits for the splash icon, then colours the splash. */
	private void loadContent() {
		iconLatch = new CountDownLatch(1);
		try {
			final AppConfig loaded = PageLoader.loadConfig(this, settings.get("NotifyLastID", "0"));
			if (!loaded.status.success)
				throw new Exception(loaded.status.message);
			handler.post(() -> showConfig(loaded));
			// A timeout returns false without throwing, so showBackground still runs if the icon
			// never arrives within ten seconds.
			iconLatch.await(10, TimeUnit.SECONDS);
			holder.showBackground();
		} catch (Exception e) {
			e.printStackTrace();
			final String message = getString(R.string.network_error) + "\n" + e.getMessage();
			handler.post(() -> new ContentLoadHolder(holder).showError(message));
		} finally {
			loading = false;
		}
	}

	private void showConfig(AppConfig loaded) {
		config = loaded;
		if (loaded.htmlMode != null) {
			startActivity(new Intent(this, loaded.htmlMode.phoneGap ? PhoneGap.class : HtmlModeActivity.class).putExtra("HtmlMode", loaded.htmlMode));
			// Releases the waiting loader at once, since no splash icon is loaded in browser mode.
			iconLatch.countDown();
			finish();
			return;
		}
		groupGrid.setAdapter(new GroupAdapter());
		ArrayList<ActionItem> rows = new ArrayList<ActionItem>(config.actions);
		// An empty ActionItem is appended after the configured actions, giving the list one extra
		// last row.
		rows.add(new ActionItem());
		menuListView.setAdapter(new ItemListAdapter(this, this, rows));
		// With an empty icon URL no icon task runs, so the latch is counted down here and the
		// loader goes on at once.
		if (config.splash.iconUrl.equals(""))
			iconLatch.countDown();
		else
			new IconLoadTask(this, this, (ImageView) findViewById(R.id.main_splash_icon), config.splash.actions)
					.execute(new String[] { config.splash.iconUrl });
		if (config.notice != null)
			config.notice.show(holder);
	}

	/** Reads the stored login; a device with one is logged in. */
	public static void onLoginSuccess(Context context) {
		ServerConfig.loginString = context.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
		// A missing key gives the empty default; any non-empty stored string counts as logged in.
		loggedIn = !ServerConfig.loginString.equals("");
	}

	public static AppConfig getConfig(main activity) {
		return activity.config;
	}

	public static Handler getHandler(main activity) {
		return activity.handler;
	}

	public static Runnable getHideSplashRunnable(main activity) {
		return activity.hideSplashRunnable;
	}

	public static View getSplashView(main activity) {
		return activity.splashView;
	}

	public static void setIconLoaded(main activity, boolean loaded) {
		activity.iconLoaded = loaded;
	}

	public static CountDownLatch getIconLatch(main activity) {
		return activity.iconLatch;
	}

	public static ListView getMenuListView(main activity) {
		return activity.menuListView;
	}

	public static Settings getSettings(main activity) {
		return activity.settings;
	}

	public static void setLoading(main activity, boolean loading) {
		activity.loading = loading;
	}

	public static Runnable getLoadContentRunnable(main activity) {
		return activity.loadContentRunnable;
	}

	/** The group grid: each group's icon and title. */
	private class GroupAdapter extends BaseAdapter {
		public int getCount() {
			return config.groups.size();
		}

		public Object getItem(int position) {
			return config.groups.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View view, ViewGroup parent) {
			if (view == null)
				view = getLayoutInflater().inflate(R.layout.itemlist_cell, parent, false);
			GroupEntry group = config.groups.get(position);
			((TextView) view.findViewById(R.id.itemlist_title)).setText(group.title);
			// Asks for the 64x64 variant by replacing 32x32 in the URL; a URL without that text is
			// used unchanged.
			iconLoader.displayImage(main.this, group.iconUrl.replace("32x32", "64x64"), (ImageView) view.findViewById(R.id.itemlist_icon), null, 0, 0, null, 0);
			return view;
		}
	}
}
