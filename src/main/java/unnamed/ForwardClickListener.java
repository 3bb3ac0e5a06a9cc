/*
 * Forward button of the HTML view: moves the WebView forward one page, and does nothing when there
 * is no forward history.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.HtmlModeActivity;

public final class ForwardClickListener
  implements View.OnClickListener
{
  private HtmlModeActivity activity;

  public ForwardClickListener(HtmlModeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    if (this.activity.webView.canGoForward())
      this.activity.webView.goForward();
  }
}
