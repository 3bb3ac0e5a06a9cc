package unnamed;

import java.io.Serializable;

/** The group an action was picked from: a home group or a module, so the screen can offer its siblings. */
public class InnerItem implements Serializable {
	public boolean showTabs;
	public GroupEntry group;
	public ModuleItem module;

	public InnerItem(boolean showTabs, GroupEntry group, ModuleItem module) {
		this.showTabs = showTabs;
		this.group = group;
		this.module = module;
	}
}
