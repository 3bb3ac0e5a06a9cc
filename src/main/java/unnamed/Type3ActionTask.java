/*
 * Keeps ActionPageTask's flow but loads through PageLoader.loadPage and hands the result on under
 * the ApiFormShowList extra.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.zhui.client2365032.component.LayoutRelative;

/** Action type 3: loads the action's form and opens it. */
public final class Type3ActionTask extends ActionPageTask {
	public Type3ActionTask(Context context, ActionItem item, String suffix, int flags, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		super(context, item, suffix, mode, innerItem, container, layoutParams);
		extraName = "ApiFormShowList";
	}

	@Override
	protected ServerPage load(String suffix) throws Exception {
		// The suffix is appended straight to actionParam: "&Id=3" with suffix "&p=2" gives
		// "&Id=3&p=2", and an empty suffix leaves actionParam as it is.
		return PageLoader.loadPage(context, item.zid, item.actionId, item.sourceId, item.actionParam + suffix, item, false);
	}
}
