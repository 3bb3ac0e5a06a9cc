// Stand-in for the WeChat SDK's API object (the SDK can't be had): reports WeChat installed and
// keeps the last request sent, so a test can read it.
package com.tencent.mm.sdk.openapi;

public class IWXAPI {
	public boolean installed = true;
	public SendMessageToWX.Req lastRequest;

	public boolean isWXAppInstalled() {
		return installed;
	}

	public boolean sendReq(SendMessageToWX.Req req) {
		lastRequest = req;
		return true;
	}
}
