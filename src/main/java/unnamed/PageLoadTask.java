package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

/** Tells the server that a web page finished loading (its address and kind), off the UI thread. */
public class PageLoadTask extends AsyncTask<Object, Object, Object> {
	private final Activity activity;
	private final String url;
	private final int type;

	public PageLoadTask(Activity activity, String url, int type) {
		this.activity = activity;
		this.url = url;
		this.type = type;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			return PageLoader.reportPageLoad(activity, url, type);
		} catch (Exception e) {
			PageLoader.log("PageLoadTask", String.valueOf(e));
			return null;
		}
	}
}
