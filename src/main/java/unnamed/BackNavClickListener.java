package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2365032.HtmlModeActivity;

/**
 * Back steps through web history first. Only when none is left does it ask before exiting the
 * whole app.
 */
public final class BackNavClickListener
  implements View.OnClickListener
{
  final HtmlModeActivity activity;

  public BackNavClickListener(HtmlModeActivity paramHtmlModeActivity)
  {
    this.activity = paramHtmlModeActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    if (this.activity.webView.canGoBack())
    {
      this.activity.webView.goBack();
      return;
    }
    new AlertDialog.Builder(this.activity).setIcon(2130837643).setTitle(2131165220).setMessage(2131165362).setPositiveButton(2131165217, new ExitDialogListener(this)).setNegativeButton(2131165218, new CancelResultListener(this.activity)).show();
  }
}
