package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A module of a module page (kind banner, grid or list; its title, the actions of its header and
 * "more", and its cells), or one cell of a module (title, image and the actions it runs).
 */
public class ModuleItem implements Serializable {
	public String title = "";
	public String kind = "";
	public String imageUrl = "";
	public ArrayList<ActionItem> items = new ArrayList<ActionItem>();
	public ArrayList<ModuleItem> cells = new ArrayList<ModuleItem>();
}
