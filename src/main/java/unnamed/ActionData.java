package unnamed;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A form page: its fields (ActionField children, each with its CatalogValue children), its buttons
 * (the ActionItem children), how it is laid out (viewType) and the value its screen shows again
 * when it comes back to the front.
 */
public class ActionData extends ServerPage {
	public int viewType;
	public String value;
	public ArrayList<ActionField> fields;
	public ArrayList<ActionItem> buttons;

	public ActionData(String xml) throws Exception {
		super(xml);
	}

	@Override
	protected void read(Element page) {
		buttons = actions;
		fields = XmlDocument.children(page, ActionField.class);
		NodeList list = page == null ? null : page.getElementsByTagName("ActionField");
		for (int i = 0; i < fields.size(); i++)
			fields.get(i).values = XmlDocument.children((Element) list.item(i), CatalogValue.class);
	}
}
