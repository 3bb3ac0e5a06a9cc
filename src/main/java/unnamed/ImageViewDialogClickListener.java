/*
 * Opens the full image viewer from the dialog activity and passes the dialog's source id along as
 * the "SourceID" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2365032.ImageViewDialogActivity;
import cn.zhui.client2365032.ImageViewerActivity;

/**
 * 打开图片浏览器
 */
public final class ImageViewDialogClickListener implements View.OnClickListener {

	/**
	 * 父类引用
	 */
	private ImageViewDialogActivity activity;

	/**
	 * 构造
	 * @param activity 父类引用
	 */
	public ImageViewDialogClickListener(final ImageViewDialogActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {

		final Intent intent = new Intent(this.activity,
				ImageViewerActivity.class);
		intent.putExtra("SourceID",
				ImageViewDialogActivity.getSourceId(this.activity));
		this.activity.startActivity(intent);
		// The dialog finishes right after starting the viewer, so pressing back in the viewer does
		// not return to it.
		this.activity.finish();
	}
}
