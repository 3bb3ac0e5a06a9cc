/*
 * Receives network and permission callbacks from the map SDK, logs each error code, and shows the
 * network_error string as a toast through the application instance.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2365032.MyApplication;
import cn.zhui.client2365032.R;

import com.baidu.mapapi.MKGeneralListener;

/**
 * 地图视图回调
 */
public final class MapGeneralListener implements MKGeneralListener {

	/**
	 * 网络状态回调
	 * @param iError 错误代码
	 */
	@Override
	public void onGetNetworkState(final int iError) {
		PageLoader.log("MyGeneralListener",
				"onGetNetworkState error is " + iError);
		// A network-state callback always shows the toast, whatever the code.
		Toast.makeText(
				MyApplication.instance.getApplicationContext(),
				MyApplication.instance.getString(R.string.network_error),
				Toast.LENGTH_LONG).show();
	}

	/**
	 * 权限回调
	 * @param iError 错误代码
	 */
	@Override
	public void onGetPermissionState(final int iError) {
		PageLoader.log("MyGeneralListener",
				"onGetPermissionState error is " + iError);
		// Only a non-zero code counts as a failure; it also clears mapAuthorized, while zero
		// leaves the flag as it was.
		if (iError != 0) {
			Toast.makeText(
					MyApplication.instance.getApplicationContext(),
					MyApplication.instance.getString(R.string.network_error),
					Toast.LENGTH_LONG).show();
			MyApplication.instance.mapAuthorized = false;
		}
	}
}
