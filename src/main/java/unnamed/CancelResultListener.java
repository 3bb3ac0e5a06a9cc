/*
 * Cancel button of the HTML view's exit dialogs: records RESULT_CANCELED for the activity without
 * finishing it; the dialog closes as any AlertDialog button does.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client2365032.HtmlModeActivity;

public final class CancelResultListener
  implements DialogInterface.OnClickListener
{
  private HtmlModeActivity activity;

  public CancelResultListener(HtmlModeActivity paramHtmlModeActivity)
  {
    this.activity = paramHtmlModeActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.setResult(Activity.RESULT_CANCELED);
  }
}
