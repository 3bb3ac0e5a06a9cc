package unnamed;

import android.view.View;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.InnerWebView;

/**
 * Updates the back button image and the toolbar from the web view's navigation state once a page has
 * finished, and shows the page's top bar in place of the loading label.
 */
final class InnerWebViewNavRunnable implements Runnable {
    private InnerWebViewClient host;

    InnerWebViewNavRunnable(InnerWebViewClient innerWebViewClient) {
        this.host = innerWebViewClient;
    }

    @Override
    public final void run() {
        // More than one history entry means there is a page to go back to, and forward history
        // counts too.
        if (InnerWebView.getHistoryStack(this.host.webView).size() > 1 || InnerWebView.getWebView(this.host.webView).canGoForward()) {
            // history available
            InnerWebView.getBackButton(this.host.webView).setImageResource(R.drawable.nav_back_enabled);
        } else {
            // nothing to navigate to
            InnerWebView.getBackButton(this.host.webView).setImageResource(R.drawable.nav_back_disabled);
        }
        // the page has finished: its top bar shows and the loading label goes
        InnerWebView.getLoadingView(this.host.webView).setVisibility(View.GONE);
        InnerWebView.getTopBar(this.host.webView).setVisibility(View.VISIBLE);
        // update the toolbar
        InnerWebView.getToolbar(this.host.webView).update(InnerWebView.getToolbarItem(this.host.webView), null);
    }
}
