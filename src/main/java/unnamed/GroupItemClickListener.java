/*
 * Runs the actions of a menu group when a group row is tapped, passing the group along when it has
 * more than one action.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2365032.main;

public final class GroupItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	
	private main activity;
	
	public GroupItemClickListener(main activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view,
			int position, long id) {
		// Taps from the activity's menu list view are ignored, as are positions past the group
		// list; a group with no actions does nothing.
		if (parent != main.getMenuListView(activity)) {
			if (main.getConfig(activity).groups.size() > position) {
				if (((GroupEntry) main.getConfig(activity).groups.get(position)).actions.size() > 1) {
					// With several actions, the first one runs with an InnerItem wrapping the
					// group; a single action runs with null instead.
					InnerItem item = new InnerItem(true, 
							(GroupEntry) main.getConfig(activity).groups.get(position), null);
					ActionDispatcher.runAction(activity, 
							(ActionItem) ((GroupEntry) main.getConfig(activity)
									.groups.get(position))
									.actions.get(0), item);
				} else if (((GroupEntry) main.getConfig(activity).groups.get(position)).actions.size() == 1) {
					ActionDispatcher.runAction(activity, 
							(ActionItem) ((GroupEntry) main.getConfig(activity)
									.groups.get(position))
									.actions.get(0), null);
				}
			}
		}
	}
}
