package unnamed;

import org.w3c.dom.Element;

/** An item's content page: its HTML, the address it stands for, and its actions (links say "action:n"). */
public class ItemDetail extends ServerPage {
	public String html;
	public String linkUrl;

	public ItemDetail(String xml) throws Exception {
		super(xml);
	}

	@Override
	protected void read(Element page) {
		if (html == null)
			html = "";
		if (linkUrl == null)
			linkUrl = "";
	}
}
