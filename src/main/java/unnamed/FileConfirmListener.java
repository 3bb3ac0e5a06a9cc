package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

/** Confirms the picked file: the file list returns its path under "FilePath" and closes. */
final class FileConfirmListener implements DialogInterface.OnClickListener {
	private final FileItemClickListener parent;
	private final String path;

	FileConfirmListener(FileItemClickListener parent, String path) {
		this.parent = parent;
		this.path = path;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		parent.adapter.activity.setResult(Activity.RESULT_OK, new Intent().putExtra("FilePath", path));
		parent.adapter.activity.finish();
	}
}
