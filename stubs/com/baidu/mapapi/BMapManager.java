// Stand-in for the Baidu map SDK's manager (the SDK can't be had): init keeps the app's listener;
// with no key server behind it, it reports nothing to it.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	private MKGeneralListener listener;

	public BMapManager(Context context) {
	}

	public boolean init(String key, MKGeneralListener listener) {
		this.listener = listener;
		return true;
	}
}
