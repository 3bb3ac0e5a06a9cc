/*
 * Chrome client for the content page that answers the WebView's file-upload requests with a system
 * chooser and shows JavaScript alerts as native dialogs. Each openFileChooser overload that
 * proceeds stores the WebView's callback on the view and then starts the chooser with request code
 * 1.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.MyWebChromeClient;
import cn.zhui.client2365032.view.ContentShowView;

public final class FileChooserChromeClient extends MyWebChromeClient
{
	private ContentShowView view;

	public FileChooserChromeClient(ContentShowView view,
			WebChromeClient chromeClient)
	{
		super(chromeClient);
		this.view = view;
	}

	/**
	 * This overload and the next one always replace any stored callback and offer only images.
	 */
	@Override
	public final void openFileChooser(ValueCallback callback,
			String acceptType, String capture)
	{
		ContentShowView.setUploadCallback(view, callback);
		Intent intent = new Intent("android.intent.action.GET_CONTENT");
		intent.addCategory("android.intent.category.OPENABLE");
		intent.setType("image/*");
		ContentShowView.getHostActivity(view).startActivityForResult(
				Intent.createChooser(intent, "完成操作需要使用"), 1);
	}

	@Override
	public final void openFileChooser(ValueCallback callback,
			String acceptType)
	{
		ContentShowView.setUploadCallback(view, callback);
		Intent intent = new Intent("android.intent.action.GET_CONTENT");
		intent.addCategory("android.intent.category.OPENABLE");
		intent.setType("image/*");
		ContentShowView.getHostActivity(view).startActivityForResult(
				Intent.createChooser(intent, "完成操作需要使用"), 1);
	}

	/**
	 * This overload starts a chooser only when no callback is stored and then offers any file
	 * type; otherwise the request is ignored.
	 */
	@Override
	public final void openFileChooser(
			ValueCallback callback)
	{
		if (ContentShowView.getUploadCallback(view) == null)
		{
			ContentShowView.setUploadCallback(view, callback);
			Intent intent = new Intent("android.intent.action.GET_CONTENT");
			intent.addCategory("android.intent.category.OPENABLE");
			intent.setType("*/*");
			ContentShowView.getHostActivity(view).startActivityForResult(
					Intent.createChooser(intent, "选择文件"), 1);
		}
	}

	/**
	 * Shows the message in a dialog that the back key cannot dismiss. Cancelling the JsResult
	 * releases the page's alert call at once, and returning true tells the WebView the alert was
	 * handled.
	 */
	@Override
	public final boolean onJsAlert(WebView webView,
			String url, String message,
			JsResult result)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(
				ContentShowView.getHostActivity(view)).setTitle(R.string.dialog_title)
				.setMessage(message)
				.setNegativeButton(R.string.exit, new JsAlertListener(this));
		builder.setCancelable(false);
		builder.create();
		builder.show();
		result.cancel();
		return true;
	}
}
