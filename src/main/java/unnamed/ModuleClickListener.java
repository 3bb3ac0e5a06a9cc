/*
 * Runs a module group's action when its view is tapped. The first action is used unless one is
 * flagged isDefault. A group with several actions also passes an InnerItem wrapping the group to
 * ActionDispatcher, while a single-action group passes null. A missing or empty action list does
 * nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.component.ModulePageLayout;

public final class ModuleClickListener implements View.OnClickListener {
	private ModuleItem group;
	private ModulePageLayout layout;
	public ModuleClickListener(ModulePageLayout layout, ModuleItem group) {
		this.layout = layout;
		this.group = group;
	}
	public final void onClick(View v) {
		if (group.items == null || group.items.size() <= 0) return;
		ActionItem action = (ActionItem) group.items.get(0);
		// Prefer the item marked as default
		for (int i = 0; i < group.items.size(); i++) {							
			if (((ActionItem) group.items.get(i)).isDefault) {
				action = (ActionItem) group.items.get(i);
				break;
			}
		}
		if (group.items.size() > 1) {
			InnerItem inner = new InnerItem(true, null, group);
			ActionDispatcher.runAction(ModulePageLayout.getActivity(layout), action, inner);
			
		} else if (group.items.size() == 1 && action != null) {
			ActionDispatcher.runAction(ModulePageLayout.getActivity(layout), action, null);
		}
	}
}
