/*
 * Redraws the web view's toolbar from its current toolbar item each time the callback is invoked,
 * passing null as the second argument.
 */
package unnamed;

import cn.zhui.client2365032.view.InnerWebView;

public final class InnerWebViewRefreshCallback implements Callback {
    private InnerWebView view;

    public InnerWebViewRefreshCallback(InnerWebView view) {
        this.view = view;
    }

    @Override
    public final void call() {
        // update the toolbar
        InnerWebView.getToolbar(this.view).update(InnerWebView.getToolbarItem(this.view), null);
    }
}
