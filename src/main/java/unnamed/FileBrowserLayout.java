/*
 * Root view of the file list screen: inflating file_browser wires its ListView into the
 * FileListActivity, resets the page title and lists the file system root straight away.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.FileListActivity;

import java.io.File;

public final class FileBrowserLayout extends RelativeLayout
{
  public FileBrowserLayout(FileListActivity activity, Context context)
  {
    super(context);
    inflate(context, R.layout.file_browser, this);
    activity.listView = ((ListView)findViewById(R.id.file_list));
    activity.setPageTitle(null, null);
    // listFiles returns null when the directory cannot be read; showDirectory receives that value
    // as is.
    FileListActivity.showDirectory(activity, "/", new File("/").listFiles());
  }
}
