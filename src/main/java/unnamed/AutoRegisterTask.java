/*
 * Registers an account automatically in the background, then on the UI thread saves the returned
 * credentials and marks the app logged in. doInBackground builds the request URL, fetches and
 * parses the reply into response, and records its success flag and message. onPostExecute acts
 * only when success is true, so any failure leaves the stored login untouched.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.main;

public final class AutoRegisterTask extends AsyncTask {

	private Context context;
	private String title;
	private LoginResult response;
	private boolean success;

	public AutoRegisterTask(Context context) {
		this.success = false;
		this.context = context;
	}

	protected final Object doInBackground(Object... args) {
		try {
			// The URL is assembled from several parts: the server base, the auto-registration path
			// with the configured page extension, the default device name as DevName, and then the
			// common parameters.
			StringBuilder sb = new StringBuilder();
			sb.append(ServerConfig.getServerUrl(context, ""));
			sb.append("/passport/UserRegAuto");
			sb.append(".");
			sb.append(ServerConfig.pageExtension);
			sb.append("?DevName=");
			sb.append(context.getString(R.string.DefaultDevName));
			sb.append(ServerConfig.getCommonParams(context));

			String xml = HttpClient.request(context, sb.toString(), 0, false, true);

			this.response = new LoginResult(xml);

			this.success = this.response.status.success;
			this.title = this.response.status.message;

		} catch (Exception e) {
			e.printStackTrace();
		}

		return this.success;
	}

	protected final void onPostExecute(Object result) {
		if (this.success) {
			ServerConfig.loginString = response.loginString;
			String password = response.password;
			// The credentials dialog appears only when the AutoRegNotice resource is empty; saving
			// the credentials and logging in happen either way.
			if (this.context.getString(R.string.AutoRegNotice).equals("")) {
				new AlertDialog.Builder(context)
						.setIcon(R.drawable.icon)
						.setTitle(this.title)
						.setMessage(
								context.getString(R.string.autoRegInfo)
										+ "："
										+ "\n\n"
										+ context.getString(R.string.username)
										+ "："
										+ response.username
										+ "\n"
										+ context
												.getString(R.string.password)
										+ "："
										+ password
										+ "\n\n"
										+ context.getString(R.string.dismiss))
						.show();
			}
			// commit() writes synchronously, so the stored values exist
			// before onLoginSuccess runs.
			SharedPreferences.Editor editor = this.context.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
			editor.putString("loginstr", response.loginString);
			editor.putString("username", response.username);
			editor.putString("password", password);
			editor.commit();
			main.loggedIn = true;
			PageLoader.log("reg success");			
			main.onLoginSuccess(this.context);
		}

		super.onPostExecute(result);
	}

}
