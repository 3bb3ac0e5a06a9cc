package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A grid cell or category the server sends (element GridItem); id is what a tap loads (the request's sourceId). */
public class GridItem implements Serializable {
	public String id = "";
	public String title = "";
	public String iconUrl = "";
	public String imageUrl = "";
	public int kind;
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
}
