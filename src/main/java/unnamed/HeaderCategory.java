package unnamed;

/** The trailing category row while more pages remain; tapping it loads the next. */
public class HeaderCategory extends GridItem {
	public HeaderCategory(String title) {
		this.title = title;
	}
}
