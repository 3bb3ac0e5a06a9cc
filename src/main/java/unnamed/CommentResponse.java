package unnamed;

import org.w3c.dom.Element;

/** The server's answer to a comment posted: its status and the comment as kept (CommentItem). */
public class CommentResponse extends ServerPage {
	public CommentItem comment;

	public CommentResponse(String xml) throws Exception {
		super(xml);
	}

	@Override
	protected void read(Element page) {
		comment = XmlDocument.part(page, CommentItem.class);
	}
}
