package unnamed;

import java.io.Serializable;

/** A list page's paging: rows in all pages, and the number of pages. */
public class PageInfo implements Serializable {
	public int total;
	public int pageCount;
}
