/*
 * Checks the stored login with the server off the UI thread. On success it copies the user info
 * and both links into MyApplication, then starts UserInfoTask with the same context, handler and
 * text view. A server failure or an exception shows its message through
 * ActionDispatcher.postToHandler, which needs the context to be an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.TextView;

import cn.zhui.client2365032.MyApplication;

public final class LoginCheckTask extends AsyncTask
{
	private Context context;
	private Handler handler;
	private TextView textView;
	private LoginResponse result;

	public LoginCheckTask(Context paramContext, Handler paramHandler, TextView paramTextView)
	{
		this.context = paramContext;
		this.handler = paramHandler;
		this.textView = paramTextView;
	}

	protected final Object doInBackground(Object[] paramArrayOfObject)
	{
		return loadLoginInfo();
	}

	protected final void onPostExecute(Object paramObject)
	{
		LoginResponse localResult = (LoginResponse)paramObject;
		if ((localResult != null) && (localResult.status.success))
		{
			// this.result is the same object that doInBackground returned, so it equals
			// localResult here.
			MyApplication.userInfo = this.result.userInfo;
			MyApplication.firstLink = this.result.firstLink;
			MyApplication.secondLink = this.result.secondLink;
			new UserInfoTask(this.context, this.handler, this.textView).execute();
		}
		else if (localResult != null)
		{
			// A response that arrived but reports failure shows the server's own message and
			// passes the status along.
			ActionDispatcher.postToHandler((Activity)this.context, localResult.status.message, localResult.status);
		}
		super.onPostExecute(localResult);
	}

	private LoginResponse loadLoginInfo()
	{
		try
		{
			Context ctx = this.context;
			String url = ServerConfig.getServerUrl(ctx, "") + "/weshop/login/WsUserLoginCheck." + ServerConfig.pageExtension + "?" + ServerConfig.getCommonParams(ctx);
			this.result = new LoginResponse(HttpClient.request(ctx, url, 0, true, false));
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
			ActionDispatcher.postToHandler((Activity)this.context, localException.getMessage(), null);
		}
		// An AsyncTask instance runs only once, so after an exception result is still null and
		// onPostExecute skips both branches.
		return this.result;
	}
}
