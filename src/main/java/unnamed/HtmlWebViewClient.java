/*
 * WebViewClient for the HTML screen: it records visited URLs in the activity's history, and when a
 * page finishes it updates the title, syncs cookies and starts a PageLoadTask. PageLoader.parseUrl
 * decides whether a link loads in the WebView or is handled by the app, and load errors are posted
 * to the activity's handler for display.
 */
package unnamed;

import android.net.http.SslError;
import android.text.Html;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.HtmlModeActivity;

public final class HtmlWebViewClient extends WebViewClient
{
  final HtmlModeActivity activity;

  public HtmlWebViewClient(HtmlModeActivity paramHtmlModeActivity)
  {
    this.activity = paramHtmlModeActivity;
  }

  @Override
  public final void onReceivedSslError(WebView paramWebView, SslErrorHandler paramSslErrorHandler, SslError paramSslError)
  {
    // Every SSL error cancels the load, so such pages are not shown.
    paramSslErrorHandler.cancel();
  }

  @Override
  public final void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2)
  {
    // The error description, not the URL, goes to ShowErrorRunnable, which runs on the activity's
    // handler.
    this.activity.handler.post(new ShowErrorRunnable(this, paramString1));
  }

  @Override
  public final void doUpdateVisitedHistory(WebView paramWebView, String paramString, boolean paramBoolean)
  {
    // A URL is left out only when it both contains Jump.aspx? and starts with the server URL; for
    // example, a Jump.aspx? link on another host is still recorded.
    if ((paramString.indexOf("Jump.aspx?") < 0) || (!paramString.startsWith(ServerConfig.getServerUrl(paramWebView.getContext(), ""))))
      this.activity.history.push(new HistoryEntry(paramString, false, true));
  }

  @Override
  public final void onPageFinished(WebView paramWebView, String paramString)
  {
    // Turns network image loading back on once the page has finished.
    paramWebView.getSettings().setBlockNetworkImage(false);
    if (!this.activity.modeConfig.fixedTitle)
    {
      // getTitle can be null; the app name is then shown, but pageTitle still gets null.
      if (paramWebView.getTitle() != null)
        this.activity.setTitle(Html.fromHtml(paramWebView.getTitle()));
      else
        this.activity.setTitle(R.string.app_name);
      this.activity.pageTitle = paramWebView.getTitle();
    }
    // Flushes the cookie store so later requests see the page's cookies.
    CookieSyncManager.getInstance().sync();
    new PageLoadTask(this.activity, paramString, 0).execute(new Object[0]);
    super.onPageFinished(paramWebView, paramString);
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    UrlResult localUrlResult = PageLoader.parseUrl(this.activity, paramString);
    // Returning false lets the WebView load the URL itself; returning true means the app handles
    // it.
    if (localUrlResult.loadInWebView)
    {
      super.shouldOverrideUrlLoading(paramWebView, paramString);
      return false;
    }
    if (localUrlResult.actionType == UrlActionType.ACTIONGROUP)
    {
      // The value must be an integer string, or parseInt throws NumberFormatException.
      int i = Integer.parseInt(localUrlResult.value);
      PageLoader.parseUrl(this.activity, "actionitems:" + i);
    }
    return true;
  }
}
