package unnamed;

/** The trailing row of a list while more pages remain; tapping it loads the next. */
public class LoadMoreItem extends ContentItem {
	public LoadMoreItem(String title) {
		this.title = title;
	}
}
