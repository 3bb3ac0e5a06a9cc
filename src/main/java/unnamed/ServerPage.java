package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.w3c.dom.Element;

/**
 * A page the server sends: its status, and the element named after the page's class, whose
 * attributes fill the page's fields and whose ActionItem children are its actions. Fields of
 * subclasses take no initialisers: those would overwrite what this constructor read.
 */
public class ServerPage implements Serializable {
	public LoadResult status;
	public String title = "";
	public ArrayList<ActionItem> actions;

	public ServerPage(String xml) throws Exception {
		XmlDocument document = new XmlDocument(xml);
		status = document.status();
		Element page = document.getElement(getClass().getSimpleName());
		if (page != null)
			XmlDocument.fill(this, page);
		actions = XmlDocument.children(page, ActionItem.class);
		read(page);
	}

	/** Reads what a page of this kind holds beyond its fields and actions. */
	protected void read(Element page) throws Exception {
	}
}
