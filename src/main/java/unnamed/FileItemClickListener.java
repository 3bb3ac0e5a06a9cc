package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.FileListActivity;

import java.io.File;

/**
 * Click handler for one row of the file list, bound to its position.
 */
final class FileItemClickListener
  implements View.OnClickListener
{
  final FileListAdapter adapter;
  private int position;

  FileItemClickListener(FileListAdapter paramFileListAdapter, int paramInt)
  {
    this.adapter = paramFileListAdapter;
    this.position = paramInt;
  }

  @Override
  public final void onClick(View paramView)
  {
    int i = this.position;
    // A position past the current path list does nothing.
    if (FileListActivity.getFilePaths(this.adapter.activity).size() <= this.position)
      return;
    // the first entry leads to the parent directory
    if (this.position == 0)
    {
      // Row 0's parent directory is shown. At the filesystem root getParent is null, so the click
      // does nothing.
      File localFile1 = new File((String)FileListActivity.getFilePaths(this.adapter.activity).get(i));
      if (localFile1.getParent() != null)
        FileListActivity.showDirectory(this.adapter.activity, localFile1.getParent(), localFile1.getParentFile().listFiles());
      return;
    }
    File localFile2 = new File((String)FileListActivity.getFilePaths(this.adapter.activity).get(i));
    if (localFile2.isDirectory())
    {
      FileListActivity.showDirectory(this.adapter.activity, localFile2.getAbsolutePath(), localFile2.listFiles());
      return;
    }
    // A regular file needs confirmation before its path reaches FileConfirmListener.
    String str = (String)FileListActivity.getFilePaths(this.adapter.activity).get(i);
    new AlertDialog.Builder(paramView.getContext()).setIcon(R.drawable.icon).setTitle(R.string.dialog_title).setMessage(R.string.file_select_confirm).setPositiveButton(R.string.ok, new FileConfirmListener(this, str)).setNegativeButton(R.string.cancel, new FileCancelListener(this)).show();
  }
}
