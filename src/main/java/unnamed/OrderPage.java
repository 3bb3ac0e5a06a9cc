package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Element;

/**
 * An order to confirm (element OrderPage): the cart's rows (CartItems, a product's Gift children
 * its gifts) or the item bought now (BuyItem with its Sku), the OrderInfo (its ActionItem the
 * address action, its ReceiverInfo the receiver on file, its Sellers), and the delivery Options.
 */
public class OrderPage extends ServerPage {
	public String cartId;
	public String pricePrefix;
	/** Parameters the cart's submit sends after its seller comments. */
	public String extraParams;
	public double discount;
	public double freight;
	public OrderInfo orderInfo;
	public BuyItem buyItem;
	public ArrayList<CartItem> items;
	/** Item id → its gifts, each {name, count}. */
	public HashMap<Integer, ArrayList<String[]>> gifts;
	/** The delivery options, each {value, label}. */
	public ArrayList<String[]> options;

	public OrderPage(String xml) throws Exception {
		super(xml);
	}

	@Override
	protected void read(Element page) {
		orderInfo = new OrderInfo();
		for (Element e : XmlDocument.elements(page, "OrderInfo")) {
			orderInfo = XmlDocument.create(e, OrderInfo.class);
			for (ReceiverInfo r : XmlDocument.children(e, ReceiverInfo.class))
				orderInfo.receiver = r;
			orderInfo.sellers = XmlDocument.children(e, Seller.class);
		}
		for (Element e : XmlDocument.elements(page, "BuyItem")) {
			buyItem = XmlDocument.create(e, BuyItem.class);
			for (Sku s : XmlDocument.children(e, Sku.class))
				buyItem.sku = s;
		}
		items = new ArrayList<CartItem>();
		gifts = new HashMap<Integer, ArrayList<String[]>>();
		for (Element e : XmlDocument.elements(page, "CartItem")) {
			CartItem item = XmlDocument.create(e, CartItem.class);
			item.h = new Money(pricePrefix, e.hasAttribute("total") ? Double.parseDouble(e.getAttribute("total")) : 0);
			ArrayList<String[]> list = new ArrayList<String[]>();
			for (Element g : XmlDocument.elements(e, "Gift"))
				list.add(new String[] { g.getAttribute("name"), g.getAttribute("count") });
			gifts.put(item.d, list);
			items.add(item);
		}
		options = new ArrayList<String[]>();
		for (Element e : XmlDocument.elements(page, "Option"))
			options.add(new String[] { e.getAttribute("value"), e.getAttribute("label") });
	}

	/** Who orders what from whom: whether a receiver is on file, the order's one-time identity. */
	public static class OrderInfo implements Serializable {
		public boolean hasReceiver;
		public String orderIdentity = "";
		/** The address action (the receiver picker). */
		public ActionItem action;
		/** The receiver on file, or null. */
		public ReceiverInfo receiver;
		public ArrayList<Seller> sellers = new ArrayList<Seller>();
	}

	public static class Seller implements Serializable {
		public long userId;
		public long payUserId;
		public String name = "";
	}

	public static class BuyItem implements Serializable {
		public long itemId;
		public long skuId;
		public int buyCount;
		public int stock;
		public String title = "";
		public Sku sku = new Sku();
	}

	public static class Sku implements Serializable {
		public String price = "0";
	}
}
