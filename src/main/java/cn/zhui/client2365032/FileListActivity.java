/*
 * Hosts a file browser layout and keeps the listing it shows: showDirectory stores the folder
 * followed by its entries, then gives the list view an adapter over a copy.
 */
package cn.zhui.client2365032;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

import unnamed.FileBrowserLayout;
import unnamed.FileListAdapter;

/** Browses the device's files from "/"; a confirmed file's path comes back under "FilePath". */
public class FileListActivity extends BaseActivity {
	public ListView listView;
	/** The folder shown, then its entries. */
	private ArrayList<String> paths = new ArrayList<String>();

	@Override
	public View createContentView(Intent intent) {
		return new FileBrowserLayout(this, this);
	}

	public static void showDirectory(FileListActivity activity, String path, File[] files) {
		activity.paths = new ArrayList<String>();
		activity.paths.add(path);
		// A null file array leaves only the folder at index 0.
		if (files != null)
			for (File f : files)
				activity.paths.add(f.getAbsolutePath());
		// The adapter gets its own copy, so later changes to paths do not reach it.
		activity.listView.setAdapter(new FileListAdapter(activity, activity, new ArrayList<String>(activity.paths)));
	}

	public static ArrayList<String> getFilePaths(FileListActivity activity) {
		return activity.paths;
	}
}
