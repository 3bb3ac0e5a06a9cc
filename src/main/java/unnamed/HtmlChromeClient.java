package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.HtmlModeActivity;
import cn.zhui.client2365032.MyWebChromeClient;

/**
 * Web chrome client to handle JavaScript alert boxes and file choosers.
 *
 */
public final class HtmlChromeClient
    extends MyWebChromeClient
{
    /**
     * The HtmlModeActivity that owns us.
     * */
    private HtmlModeActivity activity;

    /**
     * Creates a chrome client for the specified activity.
     *
     * @param  act the parent activity
     * @param  client the original chrome client
     */
    public HtmlChromeClient(final HtmlModeActivity act, WebChromeClient client)
    {
        super(client);
        activity = act;
    }

    /**
     * Called when JavaScript calls window.alert("message").
     * This implementation shows the message in a dialog box
     * and cancels the result right away.
     *
     * @param  view the Webview owning the JavaScript window object
     * @param  url the URL of the document containing the JavaScript
     * @param  message the text specified in the call to window.alert()
     * @param  result used to continue the JavaScript execution
     * @return always true indicating that we have handled the alert
     */
    @Override
    public boolean onJsAlert(
            final WebView view,
            final String url,
            final String message,
            final JsResult result)
    {
        AlertDialog.Builder b = new AlertDialog.Builder(activity)
            .setTitle(R.string.dialog_title)
            .setMessage(message)
            .setNegativeButton(R.string.exit, new JsAlertListener(this));
        b.setCancelable(false);
        b.create();
        b.show();
        result.cancel();
        return true;
    }

	@Override
	public void openFileChooser(ValueCallback<Uri> uploadFile) {
		if (null == HtmlModeActivity.getUploadCallback(activity)) {
			HtmlModeActivity.setUploadCallback(activity, uploadFile);
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("*/*");
			activity.startActivityForResult(Intent.createChooser(i, "选择文件"), 1);
		}
	}

	@Override
	public void openFileChooser(ValueCallback<Uri> uploadMsg,
			String acceptType) {
		HtmlModeActivity.setUploadCallback(activity, uploadMsg);
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		activity.startActivityForResult(Intent.createChooser(i,"完成操作需要使用"), 1);
	}
	
	@Override
	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
			String capture) {
		HtmlModeActivity.setUploadCallback(activity, uploadMsg);
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		activity.startActivityForResult(Intent.createChooser(i,"完成操作需要使用"), 1);
	}
}
