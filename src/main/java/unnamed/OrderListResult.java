package unnamed;

import java.util.ArrayList;

import org.w3c.dom.Element;

/** The orders of the device's shop user, newest first. */
public class OrderListResult extends ServerPage {
	public ArrayList<WeShopOrder> orders;

	public OrderListResult(String xml) throws Exception {
		super(xml);
	}

	@Override
	protected void read(Element page) {
		orders = XmlDocument.children(page, WeShopOrder.class);
	}
}
