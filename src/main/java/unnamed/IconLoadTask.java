/*
 * Loads an icon image in the background, caching a scaled copy in app storage, then shows it on
 * the UI thread and makes it clickable. onPostExecute counts down the activity's icon latch on
 * every run, whether the icon loaded or not, so anything waiting on the latch is released even
 * after a failure.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client2365032.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask {

	private Context context;
	private ImageView imageView;
	ArrayList items;
	final main activity;

	public IconLoadTask(main activity, Context context, ImageView view, ArrayList list) {
		super();
		this.activity = activity;
		this.context = context;
		this.imageView = view;
		this.items = list;
	}

	protected final Object doInBackground(Object... params) {
		return this.loadBitmap((String[]) params);
	}

	protected final void onPostExecute(Object result) {
		Bitmap bmp = (Bitmap) result;
		if (bmp != null) {
			this.imageView.setImageBitmap(bmp);
			this.imageView.setOnClickListener(new IconClickListener(this));
			main.setIconLoaded(this.activity, true);
		}
		main.getIconLatch(this.activity).countDown();
	}

	private Bitmap loadBitmap(String... url) {
		Bitmap bmp = null;
		try {
			String imgUrl = url[0];

			// The cache name comes from a hash of the URL, so the same URL reuses the scaled file
			// on later runs without downloading again.
			String cachedFile = "ZHUI_ICONCACHE_" + DensityUtil.hash(imgUrl)
					+ ".png";
			if (this.activity.getFileStreamPath(cachedFile).exists()) {
				bmp = BitmapFactory.decodeFile(this.activity.getFileStreamPath(
						cachedFile).getAbsolutePath());
			} else {
				Bitmap original = HttpClient.getBitmap(context, imgUrl);
				int height = original.getHeight();
				int width = original.getWidth();

				// scale to 60% of the screen width, keeping the aspect ratio
				int w = this.activity.getWindowManager().getDefaultDisplay()
						.getWidth()
						* 60
						/ 100;
				// Example: a 480-pixel-wide screen gives w = 288, so a 400×200 original gets h =
				// 200 × 288 / 400 = 144.
				int h = height * w / width;
				bmp = Bitmap.createScaledBitmap(original, w, h, true);
				original.recycle();

				try (FileOutputStream fos = this.activity.openFileOutput(cachedFile,
						Context.MODE_PRIVATE)) {
					bmp.compress(Bitmap.CompressFormat.PNG, 90, fos);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return bmp;
	}

}
