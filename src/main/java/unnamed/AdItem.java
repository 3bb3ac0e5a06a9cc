package unnamed;

/** An ad in a related row. */
public class AdItem {
	public String sponsor = "";
	public String title = "";
	public String imageUrl = "";
	public int viewTimes;
	public String status = "";
}
