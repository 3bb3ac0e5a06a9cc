package unnamed;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** A module page (its ModuleConfig and modules), or the page an action shows. */
public class PageResult extends ServerPage {
	public ModuleConfig config;
	public ArrayList<ModuleItem> modules;

	public PageResult(String xml) throws Exception {
		super(xml);
	}

	@Override
	protected void read(Element page) {
		config = new ModuleConfig();
		for (ModuleConfig c : XmlDocument.children(page, ModuleConfig.class))
			config = c;
		modules = modules(page);
	}

	/** The ModuleItem children of parent, each with its ActionItems and its own ModuleItems (its cells). */
	private static ArrayList<ModuleItem> modules(Element parent) {
		ArrayList<ModuleItem> list = new ArrayList<ModuleItem>();
		for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element && ((Element) n).getTagName().equals("ModuleItem")) {
				ModuleItem module = XmlDocument.create((Element) n, ModuleItem.class);
				module.items = XmlDocument.children((Element) n, ActionItem.class);
				module.cells = modules((Element) n);
				list.add(module);
			}
		return list;
	}
}
