package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

/** Fetches the action with an id from the server and runs it. */
public class FetchByIdTask extends AsyncTask {
	protected final Activity activity;

	public FetchByIdTask(Activity activity) {
		this.activity = activity;
	}

	/** The query that names the action. */
	protected String query(Object[] params) {
		return "ActionID=" + params[0];
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			return PageLoader.fetchAction(activity, query(params));
		} catch (Exception e) {
			return e;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		if (result instanceof ActionItem)
			ActionDispatcher.runAction(activity, (ActionItem) result, null);
		else
			ActionDispatcher.postToHandler(activity, ((Exception) result).getMessage(), null);
	}
}
