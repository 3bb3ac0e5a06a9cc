package cn.zhui.client2365032;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.baidu.mapapi.BMapManager;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;

public class MyApplication extends Application {
	public static MyApplication instance;
	public static ActivityRegistry activityManager = new ActivityRegistry();
	public static IWXAPI wxApi;
	/** The shop user logged in with a phone, and the two links the login check offers. */
	public static unnamed.UserInfo userInfo;
	public static String firstLink, secondLink;
	/** Whether the map service took the app; the map listener clears it. */
	public boolean mapAuthorized = true;
	public BMapManager mapManager;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		wxApi = WXAPIFactory.createWXAPI(this, getPackageName());
		mapManager = new BMapManager(this);
		mapManager.init(null, new unnamed.MapGeneralListener());
		registerActivityLifecycleCallbacks(activityManager);
	}

	/** The app's open activities, so that exit can finish them all. */
	public static class ActivityRegistry implements ActivityLifecycleCallbacks {
		private final ArrayList<Activity> activities = new ArrayList<Activity>();

		public void finishAll() {
			for (Activity a : new ArrayList<Activity>(activities))
				a.finish();
		}

		public void onActivityCreated(Activity a, Bundle b) {
			activities.add(a);
		}

		public void onActivityDestroyed(Activity a) {
			activities.remove(a);
		}

		public void onActivityStarted(Activity a) {
		}

		public void onActivityResumed(Activity a) {
		}

		public void onActivityPaused(Activity a) {
		}

		public void onActivityStopped(Activity a) {
		}

		public void onActivitySaveInstanceState(Activity a, Bundle b) {
		}
	}
}
