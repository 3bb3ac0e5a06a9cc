package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One field of a form: the key its value is sent under, its caption, its kind (0 text with a
 * count, 1 list, 2 check boxes, 3 photo, 4 image, 5 file, 6 one-line text), the catalog a list
 * is filled from, an image (sourceId) and the values to choose from.
 */
public class ActionField implements Serializable {
	public String key = "";
	public String title = "";
	public int type;
	public String catalogId = "";
	public String sourceId = "";
	public ArrayList<CatalogValue> values = new ArrayList<CatalogValue>();
}
