package unnamed;

import java.util.ArrayList;

import org.w3c.dom.Element;

/**
 * A product page (element ProductDetail): the Product (its imageUrls attribute lists the images,
 * its ActionItem is the promotion's and its ButtonInfo the promo button), Shipping, Badge (with
 * its ButtonInfo), GalleryInfo and the ThumbnailInfos. A part the server leaves out is empty.
 */
public class ProductDetail {
	public Product product;
	public Shipping shipping;
	public Badge badge;
	public GalleryInfo gallery;
	public ArrayList<ThumbnailInfo> thumbnails;

	public ProductDetail(Element e) {
		product = XmlDocument.part(e, Product.class);
		Element p = XmlDocument.elements(e, "Product").isEmpty() ? null : XmlDocument.elements(e, "Product").get(0);
		ArrayList<ActionItem> actions = XmlDocument.children(p, ActionItem.class);
		product.promoAction = actions.isEmpty() ? null : actions.get(0);
		product.imageUrls = XmlDocument.list(p, "imageUrls").toArray(new String[0]);
		if (product.imageUrls.length == 0)
			product.imageUrls = new String[] { "" };
		product.promoButton = XmlDocument.elements(p, "ButtonInfo").isEmpty() ? null : XmlDocument.part(p, ButtonInfo.class);
		shipping = XmlDocument.part(e, Shipping.class);
		badge = XmlDocument.part(e, Badge.class);
		for (Element b : XmlDocument.elements(e, "Badge"))
			badge.button = XmlDocument.elements(b, "ButtonInfo").isEmpty() ? null : XmlDocument.part(b, ButtonInfo.class);
		gallery = XmlDocument.part(e, GalleryInfo.class);
		thumbnails = XmlDocument.children(e, ThumbnailInfo.class);
	}

	public static class Product {
		public ActionItem promoAction;
		public String[] imageUrls;
		public String title = "", subtitle = "", price = "", originalPrice = "", promotion = "", sales = "", remark = "";
		public ButtonInfo promoButton;
	}

	/** A button of the page: shown or not, greyed out or not, its look (style 0-2) and label. */
	public static class ButtonInfo {
		public boolean visible;
		public boolean disabled;
		public int style;
		public String label = "";
	}

	public static class Shipping {
		public ActionItem action;
		public String title = "", summary = "", detail = "";
	}

	public static class Badge {
		public ActionItem action;
		public ButtonInfo button;
	}

	/** The gallery entry: its image, title and icon (a bundled drawable's name, or an image URL). */
	public static class GalleryInfo {
		public ActionItem action;
		public String title = "", imageUrl = "", icon = "";
	}
}
