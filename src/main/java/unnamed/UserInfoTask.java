package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.TextView;

import cn.zhui.client2365032.MyApplication;
import cn.zhui.client2365032.R;

/** Shows the logged-in shop user's line (name and phone) in the text view, or that none is logged in. */
public final class UserInfoTask extends AsyncTask {
	private final Context context;
	private final TextView textView;

	public UserInfoTask(Context context, Handler handler, TextView textView) {
		this.context = context;
		this.textView = textView;
	}

	protected Object doInBackground(Object... params) {
		UserInfo user = MyApplication.userInfo;
		return user == null ? context.getString(R.string.not_logged_in) : user.nickName + " (" + user.phone + ")";
	}

	protected void onPostExecute(Object line) {
		textView.setText((String) line);
	}
}
