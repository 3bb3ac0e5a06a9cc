package unnamed;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A server response. Elements are named after the classes they fill, and their attributes after
 * the public fields; StatusInfo holds the LoadResult.
 */
public class XmlDocument {
	public final Element root;

	public XmlDocument(String xml) throws Exception {
		root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml.getBytes("UTF-8"))).getDocumentElement();
	}

	/** The first element of that name in the document, or null. */
	public Element getElement(String name) {
		if (root.getTagName().equals(name))
			return root;
		NodeList list = root.getElementsByTagName(name);
		return list.getLength() > 0 ? (Element) list.item(0) : null;
	}

	public LoadResult status() {
		return new LoadResult(getElement("StatusInfo"));
	}

	/** The element of that name filled into a new object of that class, or null. */
	public <T> T read(String name, Class<T> type) {
		Element e = getElement(name);
		return e == null ? null : create(e, type);
	}

	/** Sets each public field of target that an attribute of element names. */
	public static void fill(Object target, Element element) {
		NamedNodeMap attributes = element.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			Node a = attributes.item(i);
			try {
				Field f = target.getClass().getField(a.getNodeName());
				String v = a.getNodeValue();
				Class<?> t = f.getType();
				if (t == String.class)
					f.set(target, v);
				else if (t == int.class)
					f.setInt(target, (int) Long.decode(v).longValue());
				else if (t == long.class)
					f.setLong(target, Long.parseLong(v));
				else if (t == boolean.class)
					f.setBoolean(target, Boolean.parseBoolean(v));
				else if (t == double.class)
					f.setDouble(target, Double.parseDouble(v));
			} catch (NoSuchFieldException e) {
				// an attribute this class does not hold
			} catch (Exception e) {
				PageLoader.log("XmlDocument", a.getNodeName() + ": " + e);
			}
		}
	}

	/** The direct children of parent named after type's simple name, each filled into a new object. */
	public static <T> ArrayList<T> children(Element parent, Class<T> type) {
		ArrayList<T> list = new ArrayList<T>();
		if (parent == null)
			return list;
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element && ((Element) n).getTagName().equals(type.getSimpleName()))
				list.add(create((Element) n, type));
		return list;
	}

	/** The first child of parent named after type, filled into a new object; an empty one when there is none. */
	public static <T> T part(Element parent, Class<T> type) {
		for (Element e : elements(parent, type.getSimpleName()))
			return create(e, type);
		try {
			return type.getDeclaredConstructor().newInstance();
		} catch (Exception ex) {
			throw new IllegalArgumentException(type.getName(), ex);
		}
	}

	/** The space-separated entries of attribute name of e. */
	public static ArrayList<String> list(Element e, String name) {
		ArrayList<String> list = new ArrayList<String>();
		for (String s : e == null ? new String[0] : e.getAttribute(name).split(" "))
			if (!s.equals(""))
				list.add(s);
		return list;
	}

	/** The direct child elements of parent with that name. */
	public static ArrayList<Element> elements(Element parent, String name) {
		ArrayList<Element> list = new ArrayList<Element>();
		for (Node n = parent == null ? null : parent.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element && ((Element) n).getTagName().equals(name))
				list.add((Element) n);
		return list;
	}

	/**
	 * A new object of type filled from e; a public field actions gets e's ActionItem children, and a
	 * public ActionItem field action the first of them.
	 */
	static <T> T create(Element e, Class<T> type) {
		try {
			T t = type.getDeclaredConstructor().newInstance();
			fill(t, e);
			for (Field f : type.getFields())
				if (f.getName().equals("actions") && type != ActionItem.class)
					f.set(t, children(e, ActionItem.class));
				else if (f.getName().equals("action") && f.getType() == ActionItem.class && !children(e, ActionItem.class).isEmpty())
					f.set(t, children(e, ActionItem.class).get(0));
			return t;
		} catch (Exception ex) {
			throw new IllegalArgumentException(type.getName(), ex);
		}
	}
}
