/*
 * Exit button handler that sets RESULT_OK on the PhoneGap activity, calls finishAll on the app's
 * activity manager, then ends the process with System.exit(0), so nothing after it runs.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client2365032.MyApplication;
import cn.zhui.client2365032.PhoneGap;

public final class PhoneGapExitListener
  implements DialogInterface.OnClickListener
{
  private PhoneGap phoneGap;

  public PhoneGapExitListener(PhoneGap paramPhoneGap)
  {
    this.phoneGap = paramPhoneGap;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.phoneGap.setResult(Activity.RESULT_OK);
    MyApplication.activityManager.finishAll();
    System.exit(0);
  }
}
