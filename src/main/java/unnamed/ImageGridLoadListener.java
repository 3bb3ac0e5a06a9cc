/*
 * Starts a new ImageLoadTask on each click, built from the viewer activity and the image URL that
 * activity currently reports.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.ImageViewerActivity;

/**
 * 加载图片
 */
final class ImageGridLoadListener implements View.OnClickListener {

	/**
	 * 父类引用
	 */
	private ImageGridAdapter adapter;

	/**
	 * 构造
	 * @param adapter 父类引用
	 */
	ImageGridLoadListener(final ImageGridAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void onClick(final View v) {
		new ImageLoadTask(
				this.adapter.activity,
				ImageViewerActivity.getImageUrl(this.adapter.activity))
				.execute();
	}

}
