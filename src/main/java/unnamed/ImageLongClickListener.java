package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;

import cn.zhui.client2365032.R;

/** A long press on an image of a web page offers to open it in the image viewer. */
public final class ImageLongClickListener implements View.OnLongClickListener {
	@Override
	public boolean onLongClick(View v) {
		WebView.HitTestResult hit = ((WebView) v).getHitTestResult();
		if (hit == null || (hit.getType() != WebView.HitTestResult.IMAGE_TYPE && hit.getType() != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE))
			return false;
		new AlertDialog.Builder(v.getContext()).setMessage(R.string.open_image)
				.setPositiveButton(R.string.ok, new ImageViewerContextListener(v.getContext(), hit.getExtra()))
				.setNegativeButton(R.string.cancel, null).show();
		return true;
	}
}
