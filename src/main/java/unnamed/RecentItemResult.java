package unnamed;

import org.w3c.dom.Element;

/** The server's answer to a visit recorded on a shop item: the visitor's entry (GridItem). */
public class RecentItemResult extends ServerPage {
	public GridItem entry;

	public RecentItemResult(String xml) throws Exception {
		super(xml);
	}

	@Override
	protected void read(Element page) {
		entry = XmlDocument.part(page, GridItem.class);
	}
}
