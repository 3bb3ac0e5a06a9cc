/*
 * Schedules a repeating wake-up alarm that broadcasts to CheckAlarmReceiver, first firing now and
 * then every interval, and cancels it when the service is destroyed; binding returns a
 * CheckNewBinder.
 */
package cn.zhui.client2365032;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.CheckNewBinder;

/** While running, has CheckAlarmReceiver check for new content every interval (minutes) the settings name. */
public class CheckNewService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return new CheckNewBinder(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The setting is in minutes: the default "30" becomes 1,800,000 ms.
		long interval = Long.parseLong(getSharedPreferences("cn.zhui.client2365032_preferences", MODE_PRIVATE).getString("interval", "30")) * 60000;
		((AlarmManager) getSystemService(ALARM_SERVICE)).setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), interval, alarm());
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		((AlarmManager) getSystemService(ALARM_SERVICE)).cancel(alarm());
		super.onDestroy();
	}

	/**
	 * Built identically each time, so the PendingIntent matches the scheduled one and cancel finds
	 * it.
	 */
	private PendingIntent alarm() {
		return PendingIntent.getBroadcast(this, 0, new Intent(this, CheckAlarmReceiver.class), 0);
	}
}
