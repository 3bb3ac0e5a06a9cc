package unnamed;

import java.io.Serializable;

/** A value to choose in a form field, with the name shown for it. */
public class CatalogValue implements Serializable {
	public String value = "";
	public String name = "";
}
