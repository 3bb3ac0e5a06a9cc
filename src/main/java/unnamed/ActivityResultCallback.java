package unnamed;

import android.content.Intent;

/** Told of the results that reach a BaseActivity. */
public interface ActivityResultCallback {
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
