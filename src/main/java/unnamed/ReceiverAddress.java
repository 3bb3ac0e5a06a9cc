package unnamed;

/** The receiver addresses of the user. */
public class ReceiverAddress extends ServerPage {
	public ReceiverAddress(String xml) throws Exception {
		super(xml);
	}
}
