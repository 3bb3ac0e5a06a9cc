// Stand-in for the Baidu location SDK's client (the SDK can't be had): the device's location is
// what a test or the console sets with setLocation; a started client reports it to its listeners
// on the main thread when asked, and nothing while none is set.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class LocationClient {
	private static volatile BDLocation location;
	private final ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean started;

	public LocationClient(Context context) {
	}

	/** Where the device is from now on. */
	public static void setLocation(BDLocation fix) {
		location = fix;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public boolean isStarted() {
		return started;
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	public int requestLocation() {
		final BDLocation fix = location;
		if (!started || fix == null)
			return 1;
		handler.post(() -> {
			for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners))
				if (started)
					l.onReceiveLocation(fix);
		});
		return 0;
	}
}
