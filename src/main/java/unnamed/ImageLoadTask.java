package unnamed;

import android.os.AsyncTask;
import android.view.View;

import cn.zhui.client2365032.ImageViewerActivity;
import cn.zhui.client2365032.R;

/** Loads the viewer's image; shows it, or the tip with the error when it can't be had. */
public final class ImageLoadTask extends AsyncTask<Object, Object, String> {
	private final ImageViewerActivity activity;
	private final String url;

	public ImageLoadTask(ImageViewerActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	protected void onPreExecute() {
		activity.progressView.setVisibility(View.VISIBLE);
	}

	/** null when the image loaded, else what went wrong. */
	@Override
	protected String doInBackground(Object... params) {
		try {
			return HttpClient.getBitmap(activity, url) != null ? null : url;
		} catch (Exception e) {
			return e.getMessage();
		}
	}

	@Override
	protected void onPostExecute(String error) {
		activity.progressView.setVisibility(View.GONE);
		if (error == null)
			activity.showImage(url);
		else
			activity.tipView.showTip(activity.getString(R.string.error_load) + ": " + error);
	}
}
