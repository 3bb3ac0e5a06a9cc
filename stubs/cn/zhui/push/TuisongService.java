// Stand-in for the app's push client (cn.zhui.push), which can't be had: the "socket" ack method
// starts and stops this Service; it holds no connection and delivers nothing.
package cn.zhui.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TuisongService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
