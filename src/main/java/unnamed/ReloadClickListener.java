/*
 * Reload button of the HTML view: reloads the WebView's current page on each click.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.HtmlModeActivity;

public final class ReloadClickListener
  implements View.OnClickListener
{
  private HtmlModeActivity activity;

  public ReloadClickListener(HtmlModeActivity paramHtmlModeActivity)
  {
    this.activity = paramHtmlModeActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.webView.reload();
  }
}
