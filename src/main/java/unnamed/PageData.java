package unnamed;

import java.util.ArrayList;

import org.w3c.dom.Element;

/**
 * A detail page (a person's page, a weibo page): its Detail (title, html, pageType), the
 * PersonInfo with its three Stats in order and the page's ActionButtons (primary first), and its
 * RelatedSection (RelatedItems, each with an AdItem or none; its ActionItem is "more"); a product's
 * page (ProductDetail), a shop item's (WeShopDetail), or a shop's albums (ShopInfo, AlbumItems).
 */
public class PageData extends ServerPage {
	public Detail detail;
	public Profile profile;
	public RelatedSection related;
	public ProductDetail productDetail;
	public WeShopDetail shopItem;
	public ShopInfo shop;
	public ArrayList<AlbumItem> albums;

	public PageData(String xml) throws Exception {
		super(xml);
	}

	@Override
	protected void read(Element page) {
		detail = new Detail();
		for (Element e : XmlDocument.elements(page, "Detail"))
			detail = XmlDocument.create(e, Detail.class);
		for (Element e : XmlDocument.elements(page, "ProductDetail"))
			productDetail = new ProductDetail(e);
		for (Element e : XmlDocument.elements(page, "WeShopDetail"))
			shopItem = new WeShopDetail(e);
		shop = XmlDocument.part(page, ShopInfo.class);
		albums = new ArrayList<AlbumItem>();
		for (Element e : XmlDocument.elements(page, "AlbumItem"))
			albums.add(AlbumItem.read(e));
		profile = new Profile();
		for (Element e : XmlDocument.elements(page, "PersonInfo")) {
			profile.person = XmlDocument.create(e, PersonInfo.class);
			ArrayList<PersonInfo.Stat> stats = XmlDocument.children(e, PersonInfo.Stat.class);
			while (stats.size() < 3)
				stats.add(new PersonInfo.Stat());
			profile.person.firstStat = stats.get(0);
			profile.person.secondStat = stats.get(1);
			profile.person.thirdStat = stats.get(2);
		}
		ArrayList<ActionButton> buttons = XmlDocument.children(page, ActionButton.class);
		profile.primaryAction = buttons.size() > 0 ? buttons.get(0) : null;
		profile.secondaryAction = buttons.size() > 1 ? buttons.get(1) : null;
		for (Element e : XmlDocument.elements(page, "RelatedSection")) {
			related = new RelatedSection();
			ArrayList<ActionItem> more = XmlDocument.children(e, ActionItem.class);
			related.moreAction = more.isEmpty() ? null : more.get(0);
			for (Element r : XmlDocument.elements(e, "RelatedItem")) {
				RelatedItem item = XmlDocument.create(r, RelatedItem.class);
				for (Element a : XmlDocument.elements(r, "AdItem"))
					item.ad = XmlDocument.create(a, AdItem.class);
				related.items.add(item);
			}
		}
	}

	public static class Detail {
		public String title = "";
		public String html = "";
		public int pageType;
	}

	/** The person and the page's two action buttons; each null when the page has none. */
	public static class Profile {
		public PersonInfo person;
		public ActionButton primaryAction;
		public ActionButton secondaryAction;
	}
}
