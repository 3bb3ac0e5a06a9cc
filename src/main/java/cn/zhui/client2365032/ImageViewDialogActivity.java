package cn.zhui.client2365032;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import unnamed.ImageLoader;
import unnamed.ImageViewDialogClickListener;

/** Shows the image named by the SourceID extra; a tap opens it in the image viewer. */
public class ImageViewDialogActivity extends Activity {
	private String sourceId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sourceId = getIntent().getStringExtra("SourceID");
		ImageView image = new ImageView(this);
		image.setAdjustViewBounds(true);
		image.setOnClickListener(new ImageViewDialogClickListener(this));
		setContentView(image);
		new ImageLoader().displayImage(this, sourceId, image, null, 0, 0, null, 0);
	}

	public static String getSourceId(ImageViewDialogActivity activity) {
		return activity.sourceId;
	}
}
