package unnamed;

import java.util.ArrayList;

import org.w3c.dom.Element;

/**
 * A shop item's page (element WeShopDetail): the Product (imageUrls attribute, PriceInfo, its
 * recent visitors as GridItems), the ShopInfo, Comments (detailAction names the full list; its
 * CommentItems are the latest), RelatedItems and the pictures (an AlbumItem).
 */
public class WeShopDetail {
	public Product product;
	public ShopInfo shop;
	public Comments comments;
	public ArrayList<RelatedItem> relatedItems;
	public AlbumItem pictures;

	public WeShopDetail(Element e) {
		product = XmlDocument.part(e, Product.class);
		for (Element p : XmlDocument.elements(e, "Product")) {
			product.imageUrls = XmlDocument.list(p, "imageUrls");
			product.recentItems = XmlDocument.children(p, GridItem.class);
			product.priceInfo = XmlDocument.part(p, PriceInfo.class);
		}
		shop = XmlDocument.part(e, ShopInfo.class);
		comments = XmlDocument.part(e, Comments.class);
		for (Element c : XmlDocument.elements(e, "Comments"))
			comments.items = XmlDocument.children(c, CommentItem.class);
		relatedItems = XmlDocument.children(e, RelatedItem.class);
		pictures = new AlbumItem();
		for (Element a : XmlDocument.elements(e, "AlbumItem"))
			pictures = AlbumItem.read(a);
	}

	public static class Product {
		public long id;
		public String title = "";
		public PriceInfo priceInfo = new PriceInfo();
		public ArrayList<String> imageUrls = new ArrayList<String>();
		public boolean hasRecent;
		/** How many visited lately; recentItems holds the latest of them. */
		public int recentCount;
		public ArrayList<GridItem> recentItems = new ArrayList<GridItem>();
	}

	public static class PriceInfo {
		public String currencySymbol = "";
		public double price;
	}

	public static class Comments {
		public String detailAction = "";
		public ArrayList<CommentItem> items = new ArrayList<CommentItem>();
	}
}
