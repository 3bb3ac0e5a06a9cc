package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A module of a module page: its title and the actions it holds. */
public class ModuleItem implements Serializable {
	public String title = "";
	public ArrayList<ActionItem> items = new ArrayList<ActionItem>();
}
