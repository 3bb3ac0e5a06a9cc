package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2365032.MyWebChromeClient;

/** Closes a page's alert; its JsResult was already answered. */
final class JsAlertListener implements DialogInterface.OnClickListener {
	private final MyWebChromeClient client;

	JsAlertListener(MyWebChromeClient client) {
		this.client = client;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
