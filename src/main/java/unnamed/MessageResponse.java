package unnamed;

import java.util.ArrayList;

import org.w3c.dom.Element;

/**
 * Messages of a conversation: one page of the history, oldest first (page of pageCount, 1 = the
 * newest), or the one message just sent.
 */
public class MessageResponse extends ServerPage {
	public MessageItem message;
	public ArrayList<MessageItem> messages;
	public int page;
	public int pageCount;

	public MessageResponse(String xml) throws Exception {
		super(xml);
	}

	@Override
	protected void read(Element page) {
		messages = XmlDocument.children(page, MessageItem.class);
		message = messages.isEmpty() ? null : messages.get(0);
	}
}
