/*
 * Handles the payment channel's result string for WeShopPayActivity when the message what is 1. It
 * dismisses progress, extracts the braced resultStatus and verifies the string with
 * PayResultParser against the stored verifyKey. A verify result of 1 shows pay_sign_failed.
 * "{9000}" sets a result, finishes and starts BaseActivity with buyok true. Other statuses show an
 * alpay_error_ string named after the code, and other message codes go only to the base Handler.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.WeShopPayActivity;

public final class WeShopPayResultHandler extends Handler
{
  private WeShopPayActivity activity;

  public WeShopPayResultHandler(WeShopPayActivity paramWeShopPayActivity)
  {
    this.activity = paramWeShopPayActivity;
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
          // e.g. "resultStatus={123};..." yields "{123}" with the braces kept, which the "{9000}"
          // comparison needs; a missing key starts the substring at offset 12.
          String str2 = str1.substring("resultStatus=".length() + i, 1 + str1.indexOf("}", i + "resultStatus=".length()));
          if (new PayResultParser(str1).verify(WeShopPayActivity.getPayResponse(this.activity).verifyKey) == 1)
          {
            PageLoader.showMessage(this.activity, this.activity.getString(R.string.dialog_title), this.activity.getResources().getString(R.string.pay_sign_failed), 17301543);
          }
          else if (str2.equals("{9000}"))
          {
            // The result is 60235 only when the activity was opened with request code 60235; any
            // other request code gets 1.
            if (WeShopPayActivity.getRequestCode(this.activity) != 60235)
              this.activity.setResult(1);
            else
              this.activity.setResult(60235);
            // finish() does not end this method, so BaseActivity is still started afterwards with
            // actionType 200003, buyok true and toUID.
            this.activity.finish();
            Intent localIntent = new Intent(this.activity.getBaseContext(), BaseActivity.class);
            ActionItem localActionItem = new ActionItem();
            localActionItem.actionType = 200003;
            localIntent.putExtra("buyok", true);
            localIntent.putExtra("toUID", WeShopPayActivity.getToUid(this.activity));
            localIntent.putExtra("ActionItem", localActionItem);
            this.activity.startActivityForResult(localIntent, 60234);
          }
          else
          {
            String str3 = this.activity.getString(R.string.dialog_title);
            WeShopPayActivity localWeShopPayActivity = this.activity;
            Resources localResources = this.activity.getResources();
            // e.g. "{123}" becomes "alpay_error_123". An unknown code makes getIdentifier return
            // 0, getString then throws, and the catch shows the raw result string.
            String str4 = "alpay_error_" + str2.substring(1, -1 + str2.length());
            String str5 = this.activity.getPackageName();
            PageLoader.showMessage(this.activity, str3, localWeShopPayActivity.getString(localResources.getIdentifier(str4, "string", str5)), R.drawable.pay_error_icon);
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
