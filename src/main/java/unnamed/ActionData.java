package unnamed;

/** A form page. */
public class ActionData extends ServerPage {
	public ActionData(String xml) throws Exception {
		super(xml);
	}
}
