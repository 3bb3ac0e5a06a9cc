/*
 * Forwards the caller's suffix and every other argument unchanged to ActionPageTask, which does
 * the loading and showing; nothing is overridden here.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.zhui.client2365032.component.LayoutRelative;

/** Action type 1: loads the action's page and shows it. */
public final class Type1ActionTask extends ActionPageTask {
	public Type1ActionTask(Context context, ActionItem item, String suffix, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		super(context, item, suffix, mode, innerItem, container, layoutParams);
	}
}
