package unnamed;

/** Loads a screen's content again. */
public interface RefreshCallback {
	void refresh();
}
