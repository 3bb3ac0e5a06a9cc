/*
 * Parses a shipment tracking page. read() takes the first LogisticInfo element into logistic and
 * that element's LogisticTrace children into its trace list.
 */
package unnamed;

import java.util.ArrayList;

import org.w3c.dom.Element;

/** The way of an order's parcel: its carrier, number and trace, newest first. */
public class LogisticResult extends ServerPage {
	public LogisticInfo logistic;

	public LogisticResult(String xml) throws Exception {
		super(xml);
	}

	@Override
	protected void read(Element page) {
		ArrayList<Element> found = XmlDocument.elements(page, "LogisticInfo");
		// With no LogisticInfo element, an empty LogisticInfo with blank company and number is
		// used instead of parsing.
		logistic = found.isEmpty() ? new LogisticInfo() : XmlDocument.create(found.get(0), LogisticInfo.class);
		// Traces are read from the same first element, and null is passed when there is none.
		logistic.traces = XmlDocument.children(found.isEmpty() ? null : found.get(0), LogisticTrace.class);
	}

	public static class LogisticInfo implements java.io.Serializable {
		public String company = "";
		public String number = "";
		public ArrayList<LogisticTrace> traces;
	}
}
