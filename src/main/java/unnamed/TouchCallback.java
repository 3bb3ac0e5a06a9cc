package unnamed;

import android.view.MotionEvent;

/** Told of every touch on a BaseActivity's screen. */
public interface TouchCallback {
	void handleTouch(MotionEvent event);
}
