package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.w3c.dom.Element;

/** The StatusInfo element of a response: success, message, the actions offered, and whether retry is off. */
public class LoadResult implements Serializable {
	public boolean success;
	public String message = "";
	public boolean noRetry;
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

	public LoadResult() {
	}

	public LoadResult(Element element) {
		if (element != null) {
			XmlDocument.fill(this, element);
			actions = XmlDocument.children(element, ActionItem.class);
		}
	}
}
