package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Loads images off the UI thread into ImageViews, keeping what it loaded. */
public class ImageLoader {
	private final HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private static final ExecutorService executor = Executors.newFixedThreadPool(2);

	/**
	 * Shows defaultImage in view, then the image at url once it is loaded, scaled to w x h when
	 * they are above 0. ext and flag are the callers' cache hints.
	 */
	public void displayImage(final Context context, final String url, final ImageView view, Bitmap defaultImage, final int w, final int h, String ext, int flag) {
		view.setTag(url);
		Bitmap cached;
		synchronized (cache) {
			cached = cache.get(url);
		}
		if (cached != null) {
			view.setImageBitmap(cached);
			return;
		}
		if (defaultImage != null)
			view.setImageBitmap(defaultImage);
		if (url == null || url.equals(""))
			return;
		executor.execute(() -> {
			try {
				Bitmap bitmap = HttpClient.getBitmap(context, url);
				if (bitmap != null && w > 0 && h > 0)
					bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
				final Bitmap loaded = bitmap;
				synchronized (cache) {
					cache.put(url, loaded);
				}
				handler.post(() -> {
					if (url.equals(view.getTag()))
						view.setImageBitmap(loaded);
				});
			} catch (Exception e) {
				PageLoader.log("ImageLoader", url + ": " + e);
			}
		});
	}
}
