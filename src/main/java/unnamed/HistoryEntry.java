package unnamed;

/** A page visited in a web view. */
public class HistoryEntry {
	public final String url;
	public final boolean reload;
	public final boolean visited;

	public HistoryEntry(String url, boolean reload, boolean visited) {
		this.url = url;
		this.reload = reload;
		this.visited = visited;
	}
}
