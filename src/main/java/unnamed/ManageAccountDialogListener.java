/*
 * Handles a dialog button press by opening the account management screen with isExtends set. It
 * reaches the option list activity through the ManageAccountClickListener's adapter. Neither the
 * dialog nor the button pressed affects what is opened.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2365032.ManageAccountActivity;

/**
 * 打开账号管理界面
 */
final class ManageAccountDialogListener implements DialogInterface.OnClickListener {

	/**
	 * 父类引用
	 */
	private ManageAccountClickListener listener;

	/**
	 * 构造
	 * @param listener 父类引用
	 */
	ManageAccountDialogListener(final ManageAccountClickListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {

		// 打开账号管理界面
		final Intent intent = new Intent(
				this.listener.adapter.activity, ManageAccountActivity.class);
		intent.putExtra("isExtends", true);
		this.listener.adapter.activity.startActivity(intent);
	}

}
