/*
 * Returns to the main activity when the grid's maximize cell is clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2365032.main;

/**
 * 返回主界面
 */

final class ImageGridOpenMainListener implements View.OnClickListener {

	/**
	 * 父类引用
	 */
	private ImageGridAdapter adapter;

	/**
	 * 构造
	 * @param adapter 父类引用
	 */
	ImageGridOpenMainListener(final ImageGridAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void onClick(final View v) {
		final Intent intent = new Intent(this.adapter.context, main.class);
		// CLEAR_TOP together with SINGLE_TOP brings an existing main instance forward and finishes
		// the activities above it, instead of stacking a new one.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		this.adapter.context.startActivity(intent);
	}
}
