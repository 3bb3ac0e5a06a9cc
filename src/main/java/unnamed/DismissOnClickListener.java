/*
 * Dialog button listener that only dismisses the dialog. The view passed to the constructor is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2365032.view.WeShopOrderSubmitView;

public final class DismissOnClickListener implements DialogInterface.OnClickListener {

	public DismissOnClickListener(WeShopOrderSubmitView view) {
		super();
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
