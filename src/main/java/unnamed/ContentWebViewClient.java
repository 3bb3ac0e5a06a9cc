/*
 * WebViewClient for the content page. It reports load errors by toast, records navigations in the
 * view's history stack and updates the forward button when a page finishes. It routes each link
 * through PageLoader.parseUrl, whose result decides whether the WebView loads the link, the page
 * reloads or an action runs.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.ContentShowView;

public final class ContentWebViewClient extends WebViewClient
{
	final ContentShowView view;
	private ItemDetail data;

	public ContentWebViewClient(ContentShowView view, ItemDetail data)
	{
		this.view = view;
		this.data = data;
	}

	/**
	 * Cancelling stops the load on any certificate error, so such pages do not display.
	 */
	public final void onReceivedSslError(WebView webView,
			SslErrorHandler handler,
			SslError error)
	{
		handler.cancel();
	}

	public final void onReceivedError(WebView webView,
			int errorCode, String description,
			String failingUrl)
	{

		ContentShowView.getUiHandler(view).post(new ContentErrorToastRunnable(this,
				description));
	}

	public final void onPageStarted(WebView webView,
			String url, Bitmap favicon)
	{
		PageLoader.log("AppDebug", "onPageStarted:" + url);
	}

	public final void doUpdateVisitedHistory(WebView webView,
			String url, boolean isReload)
	{
		// Reloads leave history unchanged. Other navigations clear the page list and, when loading
		// in the WebView, push the URL unless it is a server URL containing "Jump.aspx?".
		if (!isReload)
		{
			ContentShowView.getPageList(view).clear();
			if (ContentShowView.isLoadInWebView(view))
				if (url
						.indexOf("Jump.aspx?") < 0
						|| !url.startsWith(ServerConfig
								.getServerUrl(webView.getContext(), "")))
				{
					ContentShowView.getHistoryStack(view).push(
							new HistoryEntry(url, false, true));
				}
		}
	}

	public final void onPageFinished(WebView webView,
			String url)
	{
		PageLoader.log("AppDebug", "onPageFinished");
		webView.getSettings().setBlockNetworkImage(false);
		webView.getSettings().setLoadsImagesAutomatically(true);
		// The forward button shows its enabled image when the page list holds more than one entry
		// or the WebView has forward history.
		if ((ContentShowView.getPageList(view).size() > 1)
				|| (ContentShowView.getWebView(view).canGoForward()))
		{
			ContentShowView.getForwardButton(view).setImageResource(R.drawable.nav_back_enabled);
		}
		else
		{
			ContentShowView.getForwardButton(view).setImageResource(R.drawable.nav_back_disabled);
		}
		new PageLoadTask(ContentShowView.getHostActivity(view), url, 0)
				.execute(new Object[0]);
		super.onPageFinished(webView, url);
	}

	public final boolean shouldOverrideUrlLoading(WebView webView,
			String url)
	{
		UrlResult result = PageLoader.parseUrl(
				ContentShowView.getHostActivity(view), url);
		ContentShowView.setLoadInWebView(view, result.loadInWebView
				.booleanValue());
		// A refresh may replace the request URL and parameters, with empty values keeping the old
		// ones. It then reruns the view's load task on a new thread and posts the scroll-to-top
		// toast.
		if (result.refresh)
		{
			if (!result.url.equals(""))
			{
				ContentShowView.setRequestUrl(view, result.url);
			}
			if (!result.params.equals(""))
			{
				ContentShowView.setRequestParams(view, result.params);
			}
			new Thread(view.loadTask).start();

			ContentShowView.getUiHandler(view).post(new ScrollTopToastRunnable(this));
		}
		else if (result.actionType == UrlActionType.ACTION)
		{
			// The value indexes the item's actions: value 2 with three actions runs the third, and
			// an index at or past the end does nothing.
			if (data.actions.size() > Integer.parseInt(result.value))
			{
				ActionItem action = data.actions.get(Integer
						.parseInt(result.value));

				ActionDispatcher.runAction(
						ContentShowView.getHostActivity(view), action, null);
			}
		}
		else
		{
			// Returning false lets the WebView load the URL itself, while every other path returns
			// true so the WebView does not load it.
			if (result.loadInWebView)
			{
				super.shouldOverrideUrlLoading(webView,
						url);
				return false;
			}
			if (result.actionType == UrlActionType.ACTIONGROUP)
			{
				int actionGroupID = Integer.parseInt(result.value);
				PageLoader.parseUrl(
						ContentShowView.getHostActivity(view), "actionitems:" + actionGroupID);
				return true;
			}
		}
		return true;
	}
}
