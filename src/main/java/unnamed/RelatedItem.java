package unnamed;

/** A related row: icon, title, subtitle, a poster or an ad (or neither), description, and its action. */
public class RelatedItem {
	public String iconUrl = "";
	public String title = "";
	public String subtitle = "";
	public String imageUrl = "";
	public String description = "";
	public AdItem ad;
	public ActionItem action;
}
