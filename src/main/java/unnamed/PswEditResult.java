package unnamed;

/** The passport's answer to a password change: its status. */
public class PswEditResult extends ServerPage {
	public PswEditResult(String xml) throws Exception {
		super(xml);
	}
}
