package unnamed;

/** Whom a conversation is with, as the query that names it to the server. */
public class MessageTarget {
	public String queryString;

	public MessageTarget(String queryString) {
		this.queryString = queryString;
	}
}
