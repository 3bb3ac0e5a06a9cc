package unnamed;

import android.content.Context;

/** Action type 235: sends the action to the server and shows its message. */
public final class Type235ActionTask extends ActionRunTask {
	public Type235ActionTask(Context context, ActionItem item) {
		super(context, item);
	}
}
