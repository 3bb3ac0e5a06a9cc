/*
 * Calls PageLoader.runAction off the UI thread, then on the UI thread posts the outcome to
 * ActionDispatcher.postToHandler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

/** Sends an action to the server and shows the message it answers with. */
public class ActionRunTask extends AsyncTask {
	private final Context context;
	private final ActionItem item;

	public ActionRunTask(Context context, ActionItem item) {
		this.context = context;
		this.item = item;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			return PageLoader.runAction(context, item);
		} catch (Exception e) {
			// Returning the exception as the result lets onPostExecute tell it apart from a
			// LoadResult by its type.
			return e;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		// Anything that is not a LoadResult is taken for the caught exception and posted with a
		// null result.
		if (result instanceof LoadResult)
			ActionDispatcher.postToHandler((Activity) context, ((LoadResult) result).message, (LoadResult) result);
		else
			ActionDispatcher.postToHandler((Activity) context, ((Exception) result).getMessage(), null);
	}
}
