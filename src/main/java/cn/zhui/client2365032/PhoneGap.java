/*
 * Shows the web app in a full-screen WebView with JavaScript on, loading the URL from the HtmlMode
 * extra. Back moves through the page history first and only then asks whether to exit.
 */
package cn.zhui.client2365032;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.HtmlModeConfig;
import unnamed.PhoneGapCancelListener;
import unnamed.PhoneGapExitListener;

/** The app as a PhoneGap web app: its page full screen; back leaves the page, then asks to exit. */
public class PhoneGap extends Activity {
	public WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// a browser.
		webView.setWebViewClient(new WebViewClient());
		setContentView(webView);
		HtmlModeConfig config = (HtmlModeConfig) getIntent().getSerializableExtra("HtmlMode");
		// With no HtmlMode extra the WebView stays empty.
		if (config != null)
			webView.loadUrl(config.url);
	}

	@Override
	public void onBackPressed() {
		if (webView.canGoBack()) {
			webView.goBack();
			return;
		}
		// The exit and cancel choices are handled by PhoneGapExitListener and
		// PhoneGapCancelListener, each given this activity.
		new AlertDialog.Builder(this).setIcon(R.drawable.icon).setTitle(R.string.dialog_title).setMessage(R.string.exit_confirm)
				.setPositiveButton(R.string.ok, new PhoneGapExitListener(this)).setNegativeButton(R.string.cancel, new PhoneGapCancelListener(this)).show();
	}
}
