// Stand-in for the Baidu map SDK's general listener (the SDK can't be had).
package com.baidu.mapapi;

public interface MKGeneralListener {
	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
