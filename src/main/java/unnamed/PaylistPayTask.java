/*
 * Fetches payment details for PaylistActivity off the UI thread, then starts the chosen channel.
 * The background step builds a PayGet URL from the ActionItem, pay type and common parameters,
 * stores the PayResponse on the activity and returns its success flag. AsyncTask runs
 * onPostExecute after that step, so the stored response is already set when it is read. Type 1
 * passes the order info to PayOrderRequester and type 2 to PaymentUtil. A failed request dismisses
 * progress and toasts pay_error.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.PaylistActivity;

public final class PaylistPayTask extends AsyncTask
{
  private ActionItem actionItem;
  private Context context;
  private int payType;
  final PaylistActivity activity;

  public PaylistPayTask(PaylistActivity paramPaylistActivity, ActionItem paramActionItem, Context paramContext, int paramInt)
  {
    this.activity = paramPaylistActivity;
    this.actionItem = paramActionItem;
    this.context = paramContext;
    this.payType = paramInt;
  }

  /**
   * Every exception from building the URL, the request or parsing is printed and mapped to false,
   * so onPostExecute always gets a non-null Boolean.
   */
  private Boolean pay()
  {
    boolean bool;
    try
    {
      PaylistActivity localPaylistActivity1 = this.activity;
      Context localContext = this.context;
      ActionItem localActionItem = this.actionItem;
      int i = this.payType;
      // extraParams is appended with no separator of its own; e.g. actionId 5, sourceId "a" and
      // zid 7 give "?ActionID=5&SourceID=a&ZID=7", then extraParams, then "&PayType=".
      String str = ServerConfig.getServerUrl(localContext, localActionItem.serverName) + "/pay/PayGet." + ServerConfig.pageExtension + "?ActionID=" + localActionItem.actionId + "&SourceID=" + localActionItem.sourceId + "&ZID=" + localActionItem.zid + localActionItem.extraParams + "&PayType=" + i + "&UIControl=" + localActionItem.uiControl + ServerConfig.getCommonParams(localContext);
      PayResponse localPayResponse = new PayResponse(HttpClient.request(localContext, str, localActionItem.cacheMode, localActionItem.cacheMode >= 0, false));
      PaylistActivity.setPayResponse(localPaylistActivity1, localPayResponse);
      boolean z = PaylistActivity.getPayResponse(this.activity).status.success;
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
        // payType is the logoType of the tapped row; values other than 1 and 2 take no action
        // here.
        switch (this.payType)
        {
        case 1:
          PayOrderRequester localPayOrderRequester = new PayOrderRequester();
          String str2 = PaylistActivity.getPayResponse(this.activity).orderInfo;
          PaylistActivity localPaylistActivity2 = this.activity;
          // Only when PayOrderRequester reports a start is the current progress dialog replaced by
          // a new pay_in_progress one stored on the activity; on false nothing changes.
          if (localPayOrderRequester.startPay(str2, PaylistActivity.getPayArgument(this.activity), 1, localPaylistActivity2))
          {
            this.activity.dismissProgress();
            PaylistActivity localPaylistActivity4 = this.activity;
            PaylistActivity localPaylistActivity5 = this.activity;
            String str3 = localPaylistActivity5.getString(R.string.pay_in_progress);
            PaylistActivity.setProgressDialog(localPaylistActivity4, PageLoader.showProgress(localPaylistActivity5, null, str3, false));
          }
          break;
        case 2:
          this.activity.dismissProgress();
          PaylistActivity localPaylistActivity1 = this.activity;
          String str1 = PaylistActivity.getPayResponse(this.activity).orderInfo;
          // A non-zero return from PaymentUtil.startPay opens the plugin dialog, whose install and
          // later buttons go to PaylistRetryListener and PaylistCancelListener.
          if (PaymentUtil.startPay(localPaylistActivity1, null, null, str1, "00") != 0)
          {
            AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.activity);
            localBuilder.setIcon(R.drawable.icon).setTitle(R.string.dialog_title).setMessage(R.string.pay_plugin_missing).setPositiveButton(R.string.pay_plugin_install, new PaylistRetryListener(this)).setNegativeButton(R.string.pay_plugin_later, new PaylistCancelListener(this));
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
        Toast.makeText(this.activity, R.string.pay_error, Toast.LENGTH_SHORT).show();
      }
    }
    else
    {
      this.activity.dismissProgress();
      Toast.makeText(this.activity, R.string.pay_error, Toast.LENGTH_SHORT).show();
    }
    super.onPostExecute(localBoolean);
  }
}
