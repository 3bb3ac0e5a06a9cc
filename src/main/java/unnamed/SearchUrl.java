package unnamed;

import java.io.Serializable;

/** A search: the search template with the word filled in; the action built on it shows the server's result page. */
public class SearchUrl implements Serializable {
	public final String url;

	public SearchUrl(String url) {
		this.url = url;
	}
}
