package unnamed;

/** A module page, or the page an action shows. */
public class PageResult extends ServerPage {
	public PageResult(String xml) throws Exception {
		super(xml);
	}
}
