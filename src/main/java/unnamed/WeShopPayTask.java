/*
 * Requests payment details for a WeShop order off the UI thread, then launches the selected
 * channel. The background step calls WsOrderPay with TID, TIDs, pay type and the common
 * parameters, stores the PayResponse on the activity and returns its success flag. Type 1 then
 * passes the order info to PayOrderRequester. Type 2 passes it to PaymentUtil and offers a plugin
 * install dialog on a non-zero return. A failed request dismisses progress and toasts pay_error.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.WeShopPayActivity;

public final class WeShopPayTask extends AsyncTask
{
  private Context context;
  private long payId;
  private String payIds;
  private int payType;
  final WeShopPayActivity activity;

  public WeShopPayTask(WeShopPayActivity paramWeShopPayActivity, String paramString, long paramLong, Context paramContext, int paramInt)
  {
    this.activity = paramWeShopPayActivity;
    this.payId = paramLong;
    this.payIds = paramString;
    this.context = paramContext;
    this.payType = paramInt;
  }

  /**
   * Every exception is printed and mapped to false, so onPostExecute always gets a non-null
   * Boolean.
   */
  private Boolean pay()
  {
    boolean bool;
    try
    {
      WeShopPayActivity localWeShopPayActivity1 = this.activity;
      Context localContext = this.context;
      int i = this.payType;
      long l = this.payId;
      String str1 = this.payIds;
      // e.g. payId 42, payIds "42,43" and type 2 give "WsOrderPay." + pageExtension +
      // "?TID=42&TIDs=42,43&PayType=2" plus the common parameters; payIds is not URL-encoded.
      String str2 = ServerConfig.getServerUrl(localContext, "") + "/weshop/order/WsOrderPay." + ServerConfig.pageExtension + "?TID=" + l + "&TIDs=" + str1 + "&PayType=" + i + ServerConfig.getCommonParams(localContext);
      // Cache mode 0 and the true flag are fixed here, while the list payment task takes them from
      // its ActionItem.
      PayResponse localPayResponse = new PayResponse(HttpClient.request(localContext, str2, 0, true, false));
      WeShopPayActivity.setPayResponse(localWeShopPayActivity1, localPayResponse);
      boolean z = WeShopPayActivity.getPayResponse(this.activity).status.success;
      bool = z;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      bool = false;
    }
    return bool;
  }

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return pay();
  }

  protected final void onPostExecute(Object paramObject)
  {
    Boolean localBoolean = (Boolean)paramObject;
    if (localBoolean.booleanValue())
    {
      try
      {
        switch (this.payType)
        {
        case 1:
          PayOrderRequester localPayOrderRequester = new PayOrderRequester();
          String str2 = WeShopPayActivity.getPayResponse(this.activity).orderInfo;
          WeShopPayActivity localWeShopPayActivity2 = this.activity;
          // Only a started order swaps the current progress dialog for a new pay_in_progress one
          // stored on the activity.
          if (localPayOrderRequester.startPay(str2, WeShopPayActivity.getPayArgument(this.activity), 1, localWeShopPayActivity2))
          {
            this.activity.dismissProgress();
            WeShopPayActivity localWeShopPayActivity4 = this.activity;
            WeShopPayActivity localWeShopPayActivity5 = this.activity;
            String str3 = localWeShopPayActivity5.getString(R.string.pay_in_progress);
            WeShopPayActivity.setProgressDialog(localWeShopPayActivity4, PageLoader.showProgress(localWeShopPayActivity5, null, str3, false));
          }
          break;
        case 2:
          this.activity.dismissProgress();
          WeShopPayActivity localWeShopPayActivity1 = this.activity;
          String str1 = WeShopPayActivity.getPayResponse(this.activity).orderInfo;
          if (PaymentUtil.startPay(localWeShopPayActivity1, null, null, str1, "00") != 0)
          {
            AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.activity);
            localBuilder.setIcon(R.drawable.icon).setTitle(R.string.dialog_title).setMessage(R.string.pay_plugin_missing).setPositiveButton(R.string.pay_plugin_install, new PayRetryListener(this)).setNegativeButton(R.string.pay_plugin_later, new PayCancelListener(this));
            AlertDialog localAlertDialog = localBuilder.create();
            localAlertDialog.show();
          }
          break;
        default:
          break;
        }
      }
      catch (Exception localException)
      {
        // An exception while starting a channel shows the toast (0 is Toast.LENGTH_SHORT) but
        // leaves any progress dialog as it was.
        Toast.makeText(this.activity, R.string.pay_error, 0).show();
      }
    }
    else
    {
      this.activity.dismissProgress();
      Toast.makeText(this.activity, R.string.pay_error, 0).show();
    }
    super.onPostExecute(localBoolean);
  }
}
