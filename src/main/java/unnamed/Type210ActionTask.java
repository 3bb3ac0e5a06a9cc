/*
 * Keeps ActionPageTask's flow with an empty suffix but swaps what it loads: the user's receiver
 * addresses, not the action's page.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.zhui.client2365032.component.LayoutRelative;

/** Action type 210: loads the user's receiver addresses and opens the receiver picker. */
public final class Type210ActionTask extends ActionPageTask {
	public Type210ActionTask(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		super(context, item, "", mode, innerItem, container, layoutParams);
		// The loaded addresses are handed on under this intent extra name.
		extraName = "ReceiverInfo";
	}

	@Override
	protected ServerPage load(String suffix) throws Exception {
		// The suffix is ignored; only the context reaches the loader.
		return PageLoader.loadReceiverAddress(context);
	}
}
