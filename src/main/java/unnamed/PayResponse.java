package unnamed;

/** The server's answer to a pay request: the order for the payment plugin and the key its answer is signed with. */
public class PayResponse extends ServerPage {
	public String orderInfo;
	public String verifyKey;

	public PayResponse(String xml) throws Exception {
		super(xml);
	}
}
