/*
 * Parses the user's receiver addresses. ServerPage reads the status and the page element, then
 * calls read, which collects the ReceiverInfo children.
 */
package unnamed;

import java.util.ArrayList;

import org.w3c.dom.Element;

/** The receiver addresses of the user. */
public class ReceiverAddress extends ServerPage {
	public ArrayList<ReceiverInfo> receivers;

	public ReceiverAddress(String xml) throws Exception {
		super(xml);
	}

	@Override
	protected void read(Element page) {
		receivers = XmlDocument.children(page, ReceiverInfo.class);
	}
}
