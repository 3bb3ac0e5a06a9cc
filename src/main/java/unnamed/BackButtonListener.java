/*
 * Back button of the HTML view: it steps back in the WebView history when possible; otherwise it
 * asks whether to exit. On OK, ExitConfirmListener ends the app; on Cancel, CancelResultListener
 * sets a cancelled result.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.HtmlModeActivity;

public final class BackButtonListener
  implements View.OnClickListener
{
  /**
   * Package-visible so ExitConfirmListener can reach the activity through this listener.
   */
  final HtmlModeActivity activity;

  public BackButtonListener(HtmlModeActivity paramHtmlModeActivity)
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
    new AlertDialog.Builder(this.activity).setIcon(R.drawable.icon).setTitle(R.string.dialog_title).setMessage(R.string.exit_confirm).setPositiveButton(R.string.ok, new ExitConfirmListener(this)).setNegativeButton(R.string.cancel, new CancelResultListener(this.activity)).show();
  }
}
