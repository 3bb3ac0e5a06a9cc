package unnamed;

import android.app.Activity;
import android.net.Uri;

/** Fetches the action with a name (and value) from the server and runs it; execute(value, name). */
public final class FetchByNameTask extends FetchByIdTask {
	public FetchByNameTask(Activity activity) {
		super(activity);
	}

	@Override
	protected String query(Object[] params) {
		return "Name=" + Uri.encode((String) params[1]) + "&Value=" + Uri.encode(params[0] == null ? "" : (String) params[0]);
	}
}
