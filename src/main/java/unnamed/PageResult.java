package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A module page (its ModuleConfig and modules), the page an action shows, or a page of a list: its
 * rows (ContentItem or GridItem elements) and paging (PageInfo).
 */
public class PageResult extends ServerPage {
	public ModuleConfig config;
	public ArrayList<ModuleItem> modules;
	public ArrayList<ContentItem> contentItems;
	public ArrayList<GridItem> gridItems;
	public PageInfo pageInfo;
	/** A note the server sends with a list page. */
	public String displayInfo;

	public PageResult(String xml) throws Exception {
		super(xml);
	}

	@Override
	protected void read(Element page) {
		config = new ModuleConfig();
		for (ModuleConfig c : XmlDocument.children(page, ModuleConfig.class))
			config = c;
		modules = modules(page);
		contentItems = items(page, ContentItem.class);
		gridItems = items(page, GridItem.class);
		pageInfo = new PageInfo();
		for (PageInfo p : XmlDocument.children(page, PageInfo.class))
			pageInfo = p;
		if (displayInfo == null)
			displayInfo = "";
	}

	/**
	 * The children of parent named after type, each with its parts: a field whose class is of this
	 * package is filled from the child element named after that class.
	 */
	static <T> ArrayList<T> items(Element parent, Class<T> type) {
		ArrayList<T> list = new ArrayList<T>();
		for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element && ((Element) n).getTagName().equals(type.getSimpleName())) {
				T item = XmlDocument.create((Element) n, type);
				for (Field f : type.getFields())
					if (f.getType().getName().startsWith("unnamed.") && f.getType() != ActionItem.class)
						for (Object part : items((Element) n, f.getType()))
							try {
								f.set(item, part);
							} catch (IllegalAccessException e) {
								throw new IllegalStateException(e);
							}
				list.add(item);
			}
		return list;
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
