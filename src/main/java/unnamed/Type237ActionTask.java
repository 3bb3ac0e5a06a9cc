package unnamed;

import android.content.Context;

/** Action type 237: sends the action to the server and shows its message. */
public final class Type237ActionTask extends ActionRunTask {
	public Type237ActionTask(Context context, ActionItem item) {
		super(context, item);
	}
}
