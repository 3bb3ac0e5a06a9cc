package unnamed;

/** A view's reload, run when a screen started from it asks its starter to refresh. */
public interface RefreshCallback {
	void onRefresh();
}
