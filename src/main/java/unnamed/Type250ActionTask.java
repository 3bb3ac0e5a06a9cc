/*
 * Gives ActionPageTask an empty suffix instead of taking one from the caller; loading and showing
 * are left wholly to ActionPageTask.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.zhui.client2365032.component.LayoutRelative;

/** Action type 250: loads the action's page and shows it. */
public final class Type250ActionTask extends ActionPageTask {
	public Type250ActionTask(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		super(context, item, "", mode, innerItem, container, layoutParams);
	}
}
