package unnamed;

import android.content.Context;

/** Action type 231: sends the action to the server and shows its message. */
public final class Type231ActionTask extends ActionRunTask {
	public Type231ActionTask(Context context, ActionItem item) {
		super(context, item);
	}
}
