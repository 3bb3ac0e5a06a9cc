/*
 * Parses a page of comments into comments from its CommentItem children.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.w3c.dom.Element;

/** A page of comments: page of pageCount. */
public class CommentResult extends ServerPage {
	public int page;
	public int pageCount;
	public ArrayList<CommentItem> comments;

	public CommentResult(String xml) throws Exception {
		super(xml);
	}

	@Override
	protected void read(Element page) {
		// Each CommentItem child becomes one entry, in the order XmlDocument.children returns
		// them.
		comments = XmlDocument.children(page, CommentItem.class);
	}
}
