/*
 * Handles the result string posted back by the payment channel for PaylistActivity when the
 * message what is 1. It dismisses progress, pulls out the braced resultStatus and verifies the
 * string with PayResultParser against the stored verifyKey. Other message codes go only to the
 * base Handler.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.PaylistActivity;

public final class PaylistResultHandler extends Handler
{
  private PaylistActivity activity;

  public PaylistResultHandler(PaylistActivity paramPaylistActivity)
  {
    this.activity = paramPaylistActivity;
  }

  public final void handleMessage(Message paramMessage)
  {
    try
    {
      String str1 = (String)paramMessage.obj;
      switch (paramMessage.what)
      {
      case 1:
        this.activity.dismissProgress();
        try
        {
          // Status code in braces following "resultStatus="
          int i = str1.indexOf("resultStatus=");
          // Takes from just after "resultStatus=" through the next "}" inclusive; e.g.
          // "resultStatus={123};..." yields "{123}". If the key is missing, indexOf gives -1 and
          // the substring starts at offset 12.
          String str2 = str1.substring("resultStatus=".length() + i, 1 + str1.indexOf("}", i + "resultStatus=".length()));
          // A verify result of 1 shows pay_sign_failed before the status is looked at; "{9000}"
          // returns uiControl and finishes.
          if (new PayResultParser(str1).verify(PaylistActivity.getPayResponse(this.activity).verifyKey) == 1)
          {
            PageLoader.showMessage(this.activity, this.activity.getString(R.string.dialog_title), this.activity.getResources().getString(R.string.pay_sign_failed), 17301543);
          }
          else if (str2.equals("{9000}"))
          {
            this.activity.setResult(this.activity.actionItem.uiControl);
            this.activity.finish();
          }
          else
          {
            String str3 = this.activity.getString(R.string.dialog_title);
            PaylistActivity localPaylistActivity = this.activity;
            Resources localResources = this.activity.getResources();
            // Strips the braces to build a resource name, e.g. "{123}" becomes "alpay_error_123".
            // An unknown code gives id 0, getString throws, and the catch below shows the raw
            // string.
            String str4 = "alpay_error_" + str2.substring(1, -1 + str2.length());
            String str5 = this.activity.getPackageName();
            PageLoader.showMessage(this.activity, str3, localPaylistActivity.getString(localResources.getIdentifier(str4, "string", str5)), R.drawable.pay_error_icon);
          }
        }
        catch (Exception localException)
        {
          localException.printStackTrace();
          PageLoader.showMessage(this.activity, this.activity.getString(R.string.dialog_title), str1, R.drawable.pay_error_icon);
        }
        break;
      default:
        break;
      }
      super.handleMessage(paramMessage);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
