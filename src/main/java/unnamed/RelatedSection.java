package unnamed;

import java.util.ArrayList;

/** The related rows of a person page, and the action of its "more" button (or null). */
public class RelatedSection {
	public ArrayList<RelatedItem> items = new ArrayList<RelatedItem>();
	public ActionItem moreAction;
}
