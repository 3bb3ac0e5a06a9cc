/*
 * Item-click handler for module groups shown in adapters. The clicked position picks a ModuleItem
 * from items, and that group's action is chosen as in ModuleClickListener: the isDefault one if
 * any, otherwise the first one.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2365032.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleItemClickListener implements AdapterView.OnItemClickListener {
	private ArrayList items;
	private ModulePageLayout layout;
	public ModuleItemClickListener(ModulePageLayout layout, ArrayList items) {
		this.layout = layout;
		this.items = items;
	}
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Groups with no action list or an empty one are ignored, so clicking them has no effect.
		if (((ModuleItem) items.get(position)).items == null || ((ModuleItem) items.get(position)).items.size() <= 0) return;
  		ModuleItem group = (ModuleItem) items.get(position);
  		ActionItem action = (ActionItem) group.items.get(0);
  		// Prefer the item marked as default
  		for (int i = 0; i < group.items.size(); i++) {							
  			if (((ActionItem) group.items.get(i)).isDefault) {
  				action = (ActionItem) group.items.get(i);
  				break;
  			}
  		}
  		// Example: a group of three actions whose second is flagged default runs that second
  		// action and passes the group along as an InnerItem. A one-action group runs its action
  		// with null as the third argument.
  		if (group.items.size() > 1) {
  			InnerItem inner = new InnerItem(true, null, group);
  			ActionDispatcher.runAction(ModulePageLayout.getActivity(layout), action, inner);
  			
  		} else if (group.items.size() == 1 && action != null) {
  			ActionDispatcher.runAction(ModulePageLayout.getActivity(layout), action, null);
  		}
	}
}
