/*
 * Opens the local settings screen when an option row of type 2 is clicked. The adapter's activity
 * serves as both the intent context and the launcher.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2365032.LocalSettingsActivity;

/**
 * 本地设置监听类
 */
final class LocalSettingsClickListener implements View.OnClickListener {

	/**
	 * 父类引用
	 */
	private OptionListAdapter adapter;

	/**
	 * 构造
	 * @param adapter 父类引用
	 */
	LocalSettingsClickListener(final OptionListAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void onClick(final View v) {
		final Intent intent = new Intent(this.adapter.activity,
				LocalSettingsActivity.class);
		this.adapter.activity.startActivity(intent);
	}
}
