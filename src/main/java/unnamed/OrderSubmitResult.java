package unnamed;

/** The answer to an order submitted: whether it must be paid, and its trade id (the cart's: trade ids). */
public class OrderSubmitResult extends ServerPage {
	public boolean needPay;
	public long tradeId;
	public String tradeIds;

	public OrderSubmitResult(String xml) throws Exception {
		super(xml);
	}
}
