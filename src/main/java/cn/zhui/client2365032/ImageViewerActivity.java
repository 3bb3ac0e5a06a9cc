package cn.zhui.client2365032;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.*;

/**
 * The full image viewer: the image named by the SourceID extra (a URL, or the name of an image the
 * server keeps), its load progress, a menu grid, and a tip with retry when the image fails to load.
 */
public class ImageViewerActivity extends Activity {
	public Tip tipView;
	public WebView webView;
	public View progressView;
	private String imageUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.image_viewer);
		String source = getIntent().getStringExtra("SourceID");
		source = source == null ? "" : source;
		imageUrl = source.contains("://") ? source : ServerConfig.getServerUrl(this, "") + "/images/" + source + ".png";
		webView = (WebView) findViewById(R.id.image_web);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.setWebChromeClient(new ImageViewerChromeClient(this));
		webView.setWebViewClient(new ImageViewerWebClient(this));
		webView.setOnTouchListener(new ImageViewerFocusTouchListener(this));
		progressView = findViewById(R.id.image_progress);
		tipView = new Tip();
		ArrayList<ActionItem> items = new ArrayList<ActionItem>();
		for (int keyCode : new int[] { 100, 105 }) {
			ActionItem item = new ActionItem();
			item.keyCode = keyCode;
			items.add(item);
		}
		((GridView) findViewById(R.id.image_grid)).setAdapter(new ImageGridAdapter(this, this, items));
		findViewById(R.id.image_close).setOnClickListener(new ImageViewerCloseListener(this));
		new ImageLoadTask(this, imageUrl).execute();
	}

	public static String getImageUrl(ImageViewerActivity activity) {
		return activity.imageUrl;
	}

	/** Shows the image at url, which has just loaded. */
	public void showImage(String url) {
		webView.loadDataWithBaseURL(url, "<html><body style=\"margin:0\"><img src=\"" + url.replace("\"", "%22")
				+ "\" style=\"width:100%\"/></body></html>", "text/html", "utf-8", null);
	}

	/** The tip over the image when it failed to load: its message and a retry button. A touch hides it. */
	public class Tip {
		public final View view = findViewById(R.id.image_tip);

		Tip() {
			view.setOnTouchListener(new ImageViewerTouchListener(ImageViewerActivity.this));
			findViewById(R.id.image_retry).setOnClickListener(new ImageViewerRetryListener(ImageViewerActivity.this));
		}

		public void showTip(String message) {
			((TextView) findViewById(R.id.image_tip_text)).setText(message);
			view.setVisibility(View.VISIBLE);
		}

		public void hideTip() {
			view.setVisibility(View.GONE);
		}

		public void retry() {
			hideTip();
			new ImageLoadTask(ImageViewerActivity.this, imageUrl).execute();
		}
	}
}
