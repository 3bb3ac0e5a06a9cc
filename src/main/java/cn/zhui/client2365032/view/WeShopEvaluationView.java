/*
 * Lists the pictures for one evaluation and starts their uploads. The view registers itself for
 * activity results; a picker result replaces the picture list, builds one adapter row per picture
 * and launches one upload task per index. The upload tasks reach the pictures, adapter, handler
 * and upload list through the static accessors. PicturePicker is the picker screen, and it returns
 * its choice in the same SelectedPics extra that the result handler reads.
 */
package cn.zhui.client2365032.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.R;
import unnamed.*;

/**
 * An evaluation of an order (action 200006): pictures picked (action 200007, the picker below) are
 * uploaded to the server one by one, each row showing its progress or failure.
 */
public class WeShopEvaluationView extends ListView implements ActivityResultCallback {
	private final BaseActivity activity;
	private final Handler handler = new Handler();
	private final EvaluationAdapter adapter = new EvaluationAdapter(this);
	/**
	 * Starts with the action item; read through getCovers.
	 */
	private final List<Serializable> covers = new ArrayList<Serializable>();
	/**
	 * Replaced, not appended to, on each picker result.
	 */
	private ArrayList<Uri> pictures = new ArrayList<Uri>();
	private final List<UploadTask> uploads = new ArrayList<UploadTask>();

	public WeShopEvaluationView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		covers.add(item);
		setAdapter(adapter);
		activity.resultCallbacks.add(this);
	}

	/** The picked pictures come back: each is uploaded. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Anything but request code 60234 with RESULT_OK and data is ignored, so results meant for
		// the activity's other callbacks pass through.
		if (requestCode != 60234 || resultCode != Activity.RESULT_OK || data == null)
			return;
		pictures = data.getParcelableArrayListExtra("SelectedPics");
		// Rows are cleared first so a new pick replaces the old rows instead of adding to them.
		adapter.items.clear();
		for (int n = 0; n < pictures.size(); n++) {
			EvaluationItem picture = new EvaluationItem();
			// The index ties each row to its picture and upload task: three pictures give rows 0,
			// 1 and 2 and three tasks with the same numbers.
			picture.index = n;
			picture.local = 1;
			adapter.items.add(picture);
		}
		// Rows are shown before the tasks start, so each task has a row to report into.
		adapter.notifyDataSetChanged();
		for (int n = 0; n < pictures.size(); n++)
			new UploadPicTask(this, n).execute();
	}

	public static BaseActivity getActivity(WeShopEvaluationView v) {
		return v.activity;
	}

	public static List<Serializable> getCovers(WeShopEvaluationView v) {
		return v.covers;
	}

	public static ArrayList<Uri> getPictures(WeShopEvaluationView v) {
		return v.pictures;
	}

	public static EvaluationAdapter getEvaluationAdapter(WeShopEvaluationView v) {
		return v.adapter;
	}

	/** The file of picture number n. */
	public static String getPicturePath(WeShopEvaluationView v, int n) {
		// n must be below pictures.size().
		return v.pictures.get(n).getPath();
	}

	public static Handler getHandler(WeShopEvaluationView v) {
		return v.handler;
	}

	public static List<UploadTask> getUploads(WeShopEvaluationView v) {
		return v.uploads;
	}

	/** The picture picker (action 200007): the device's pictures, the ones already picked ticked; Done returns them as SelectedPics. */
	public static class PicturePicker extends LinearLayout {
		public PicturePicker(final BaseActivity activity, Intent intent) {
			super(activity);
			setOrientation(VERTICAL);
			final ListView list = new ListView(activity);
			// listFiles returns null when the folder cannot be listed; names then stays empty.
			final File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
			final ArrayList<String> names = new ArrayList<String>();
			if (files != null) {
				// Sorted in place so names and files share indices, which the Done handler uses to
				// map checked rows back to files.
				Arrays.sort(files);
				for (File f : files)
					names.add(f.getName());
			}
			list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
			list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_multiple_choice, names));
			ArrayList<Uri> picked = intent.getParcelableArrayListExtra("SelectedPics");
			for (int n = 0; n < names.size(); n++)
				list.setItemChecked(n, picked != null && picked.contains(Uri.fromFile(files[n])));
			if (intent.getSerializableExtra("CoverInfo") instanceof ActionItem)
				activity.setPageTitle(((ActionItem) intent.getSerializableExtra("CoverInfo")).title, null);
			Button done = new Button(activity);
			done.setText(R.string.picker_done);
			done.setOnClickListener(v -> {
				ArrayList<Uri> chosen = new ArrayList<Uri>();
				for (int n = 0; n < names.size(); n++)
					if (list.isItemChecked(n))
						chosen.add(Uri.fromFile(files[n]));
				// The result goes back under SelectedPics, the key onActivityResult reads.
				activity.setResult(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("SelectedPics", chosen));
				activity.finish();
			});
			addView(done);
			addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
	}
}
