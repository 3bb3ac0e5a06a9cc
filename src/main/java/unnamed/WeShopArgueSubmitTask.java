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
      WeShopArgueActivity localWeShopArgueActivity1 = this.holder.activity;
      String str1 = WeShopArgueActivity.getOrder(this.holder.activity).queryString;
      String str2 = WeShopArgueActivity.getMessageInput(this.holder.activity).getText().toString();
      WeShopArgueActivity localWeShopArgueActivity2 = this.holder.activity;
      String str3 = ServerConfig.getServerUrl(localWeShopArgueActivity2, "") + "/weshop/order/WsOrderArgue." + ServerConfig.pageExtension + "?" + str1 + "&msg=" + URLEncoder.encode(str2) + ServerConfig.getCommonParams(localWeShopArgueActivity2);
      final LoadResult localLoadResult = new XmlDocument(HttpClient.request(localWeShopArgueActivity1, str3, 0, true, false)).status();
      WeShopArgueActivity.getProgressDialog(this.holder.activity).dismiss();
      if (!localLoadResult.success)
      {
        // Toast needs the UI thread; this runs on a worker thread
        this.holder.activity.runOnUiThread(new Runnable()
        {
          public final void run()
          {
            Toast.makeText(WeShopArgueSubmitTask.this.holder.activity, localLoadResult.message, Toast.LENGTH_SHORT).show();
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
