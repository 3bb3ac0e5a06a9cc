// Stand-in for the WeChat SDK's factory (the SDK can't be had): hands out the stand-in API object.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
	public static IWXAPI createWXAPI(Context context, String appId) {
		return new IWXAPI();
	}
}
