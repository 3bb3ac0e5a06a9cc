package unnamed;

import android.os.Bundle;

/** Adds a view's state to its BaseActivity's saved state. */
public interface SaveStateListener {
	void saveState(Bundle state);
}
