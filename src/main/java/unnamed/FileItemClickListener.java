/*
 * Handles a tap on a file list row by its position: the first row goes up a level, a directory row
 * opens that directory, and a file row asks for confirmation, handing the path to
 * FileConfirmListener on OK. Paths are read from the activity's list on each click, so the
 * position must match the list currently shown.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.FileListActivity;

import java.io.File;

final class FileItemClickListener
  implements View.OnClickListener
{
  final FileListAdapter adapter;
  private int position;

  FileItemClickListener(FileListAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View view)
  {
    // A stale position past the end of the current list is ignored.
    if (FileListActivity.getFilePaths(this.adapter.activity).size() <= this.position)
      return;
    // the first entry leads to the parent directory
    if (this.position == 0)
    {
      File current = new File(FileListActivity.getFilePaths(this.adapter.activity).get(this.position));
      // At the root getParent returns null, so the tap does nothing there.
      if (current.getParent() != null)
        FileListActivity.showDirectory(this.adapter.activity, current.getParent(), current.getParentFile().listFiles());
      return;
    }
    File file = new File(FileListActivity.getFilePaths(this.adapter.activity).get(this.position));
    if (file.isDirectory())
    {
      FileListActivity.showDirectory(this.adapter.activity, file.getAbsolutePath(), file.listFiles());
      return;
    }
    String path = FileListActivity.getFilePaths(this.adapter.activity).get(this.position);
    new AlertDialog.Builder(view.getContext()).setIcon(R.drawable.icon).setTitle(R.string.dialog_title).setMessage(R.string.file_select_confirm).setPositiveButton(R.string.ok, new FileConfirmListener(this, path)).setNegativeButton(R.string.cancel, new FileCancelListener(this)).show();
  }
}
