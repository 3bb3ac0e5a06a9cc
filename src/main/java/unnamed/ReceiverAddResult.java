package unnamed;

/** The answer to adding a receiver address: the id the server gave it. */
public class ReceiverAddResult extends ServerPage {
	public int receiverId;

	public ReceiverAddResult(String xml) throws Exception {
		super(xml);
	}
}
