package unnamed;

/** Told of each key pressed on a BaseActivity, by key code. */
public interface IntCallback {
	void onResult(int keyCode);
}
