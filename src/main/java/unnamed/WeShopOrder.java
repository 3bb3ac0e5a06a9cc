package unnamed;

import java.io.Serializable;

/** One of the user's shop orders. */
public class WeShopOrder implements Serializable {
	public long tid;
	public String title = "";
	public String total = "";
	public String state = "";
}
