/*
 * Web view client for the in-app browser. It reports load errors, records visited URLs in the
 * view's history stack and decides which link navigations stay in the web view. Error toasts and
 * navigation updates are posted through the view's handler. After each page finishes it turns
 * network images back on, stores the page title, syncs cookies and starts a PageLoadTask for the
 * URL.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.List;

import cn.zhui.client2365032.view.InnerWebView;

public final class InnerWebViewClient extends WebViewClient {
	final InnerWebView webView;
	
	public InnerWebViewClient(InnerWebView view) {
		this.webView = view;
	}
	
	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		InnerWebView.getHandler(this.webView).post(new InnerWebErrorToastRunnable(this, description));
	}
	
	@Override
    @TargetApi(8)
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {	
		handler.cancel();
	}
		
	@Override
	public final void doUpdateVisitedHistory(WebView view,String url,boolean isReload) {
	  // A URL that contains Jump.aspx? and starts with the configured server URL is not recorded;
	  // every other URL is pushed as a new history entry.
	  if (url.indexOf("Jump.aspx?")>=0 && url.startsWith(ServerConfig.getServerUrl(view.getContext(),""))) {

	  } else {
		  InnerWebView.getHistoryStack(this.webView).push(new HistoryEntry(url,false,true));
	  }
	}

	@Override
	public final void onPageFinished(WebView view,String url) {
		view.getSettings().setBlockNetworkImage(false); 
		InnerWebView.setPageTitle(this.webView, view.getTitle()); 
		// A null title becomes an empty string, so later readers always get a non-null title.
		if  (InnerWebView.getPageTitle(this.webView)==null) {
			InnerWebView.setPageTitle(this.webView, ""); 
		}
		InnerWebView.getHandler(this.webView).post(new InnerWebViewNavRunnable(this)); 
        CookieSyncManager.getInstance().sync();
		
		new PageLoadTask(InnerWebView.getHostActivity(this.webView),url,0).execute(new Object[0]);
	    super.onPageFinished(view, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view,String url) {
		UrlResult result=PageLoader.parseUrl(InnerWebView.getHostActivity(this.webView),url);
		// A link with this fixed prefix is also sent to an external activity, but only when one
		// resolved activity belongs to the given package. Either way, returning false lets the web
		// view load the link itself.
		if (url.startsWith("http://redirect.simba.taobao.com")) {
	           Uri uri = Uri.parse(url);
	           Intent intent = new Intent(Intent.ACTION_VIEW, uri);
	           List<ResolveInfo> list = InnerWebView.getHostActivity(this.webView).getPackageManager()
	                   .queryIntentActivities(intent, 0);

	           for (ResolveInfo info : list) {
	               if (info.activityInfo.packageName.equals("com.taobao.taobao")) {
	                   intent.setPackage(info.activityInfo.packageName);
	                   InnerWebView.getHostActivity(this.webView).startActivity(intent);
	                   break;
	               }
	           }

	           return false;
		} else {
	           // For other links the parsed result decides. A web-view link returns false. An
	           // action-group result, whose value must parse as an int, is parsed again as an
	           // actionitems: URL and the load is blocked. Any other result is blocked too.
	           if (result.loadInWebView) {
		           super.shouldOverrideUrlLoading(view,url);
		           return false;
	           } else {
	   			if (result.actionType==UrlActionType.ACTIONGROUP) {
	   				int id=Integer.parseInt(result.value);
	   				PageLoader.parseUrl(InnerWebView.getHostActivity(this.webView),"actionitems:"+id);
	   				return true;
	   			}
	           }
		}

		return true;
	}
}
