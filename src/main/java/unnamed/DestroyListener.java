package unnamed;

/** Something a view holds until its BaseActivity is destroyed. */
public interface DestroyListener {
	void onDestroy();
}
