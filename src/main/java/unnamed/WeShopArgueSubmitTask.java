/*
 * Sends the order dispute message from WeShopArgueActivity to WsOrderArgue on a worker thread and
 * reads the reply as an XmlDocument status. Success finishes the activity. A failed status toasts
 * the server's message, and any exception toasts network_error, both on the UI thread.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.WeShopArgueActivity;

import java.net.URLEncoder;

final class WeShopArgueSubmitTask
  implements Runnable
{
  private WeShopArgueSubmitListener holder;

  WeShopArgueSubmitTask(WeShopArgueSubmitListener paramWeShopArgueSubmitListener)
  {
    this.holder = paramWeShopArgueSubmitListener;
  }

  public final void run()
  {
    try
    {
      WeShopArgueActivity activity = this.holder.activity;
      String query = WeShopArgueActivity.getOrder(this.holder.activity).queryString;
      String message = WeShopArgueActivity.getMessageInput(this.holder.activity).getText().toString();
      // The message is form-encoded, e.g. "a b&c" becomes "a+b%26c"; the order's query string is
      // inserted as is.
      String url = ServerConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderArgue." + ServerConfig.pageExtension + "?" + query + "&msg=" + URLEncoder.encode(message) + ServerConfig.getCommonParams(activity);
      final LoadResult result = new XmlDocument(HttpClient.request(activity, url, 0, true, false)).status();
      // The dialog is dismissed from this worker thread before either outcome is reported.
      WeShopArgueActivity.getProgressDialog(this.holder.activity).dismiss();
      if (!result.success)
      {
        // Toast needs the UI thread; this runs on a worker thread
        this.holder.activity.runOnUiThread(new Runnable()
        {
          public final void run()
          {
            Toast.makeText(WeShopArgueSubmitTask.this.holder.activity, result.message, Toast.LENGTH_SHORT).show();
          }
        });
        return;
      }
      this.holder.activity.finish();
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      WeShopArgueActivity.getProgressDialog(this.holder.activity).dismiss();
      this.holder.activity.runOnUiThread(new Runnable()
      {
        public final void run()
        {
          Toast.makeText(WeShopArgueSubmitTask.this.holder.activity, R.string.network_error, Toast.LENGTH_SHORT).show();
        }
      });
    }
  }
}
