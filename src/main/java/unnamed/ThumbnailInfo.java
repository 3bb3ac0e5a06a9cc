package unnamed;

/** A thumbnail on a product page (element ThumbnailInfo). */
public class ThumbnailInfo {
	public String imageUrl = "";
	public String title = "";
}
