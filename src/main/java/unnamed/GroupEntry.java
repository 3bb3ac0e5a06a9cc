package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A home-screen group: its title and icon, and the actions it holds. */
public class GroupEntry implements Serializable {
	public String title = "";
	public String iconUrl = "";
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
}
