package unnamed;

import java.util.ArrayList;

import org.w3c.dom.Element;

/** The values of a catalog (CatalogValue children), for a list that depends on another one's choice. */
public class ActionResponse extends ServerPage {
	public ArrayList<CatalogValue> values;

	public ActionResponse(String xml) throws Exception {
		super(xml);
	}

	@Override
	protected void read(Element page) {
		values = XmlDocument.children(page, CatalogValue.class);
	}
}
