/*
 * A tap opens an OK/Cancel confirmation, and only OK goes on, through ManageAccountDialogListener,
 * which is handed this listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2365032.R;

/** The accounts row: asks before opening account management. */
final class ManageAccountClickListener implements View.OnClickListener {
	final OptionListAdapter adapter;

	ManageAccountClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// Cancel passes a null listener, so pressing it just closes the dialog.
		new AlertDialog.Builder(adapter.activity).setIcon(R.drawable.icon).setTitle(R.string.manage_account)
				.setMessage(R.string.manage_account_prompt).setPositiveButton(R.string.ok, new ManageAccountDialogListener(this))
				.setNegativeButton(R.string.cancel, null).show();
	}
}
