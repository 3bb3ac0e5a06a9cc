/*
 * Lets the user pick places level by level from a list, and finishes the activity with the picks.
 * Each tap appends the tapped place to picked. If the current level is 2 or higher, the picks are
 * returned at once. Otherwise the places under the tapped one are loaded on a worker thread. The
 * loading flag drops taps until that load ends. A failed load removes the tap's pick again, and an
 * empty level returns the picks.
 */
package cn.zhui.client2365032.view;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client2365032.BaseActivity;
import unnamed.City;
import unnamed.CityListInfo;
import unnamed.PageLoader;

/**
 * The city picker (action 200005): province, then city, then district, each list loaded under the
 * one picked. It returns result 10000 with the places picked ("preCity") after the district, or
 * when a place has none under it.
 */
public class CityPickerView extends ListView implements AdapterView.OnItemClickListener {
	private final BaseActivity activity;
	private final Handler handler = new Handler();
	/**
	 * Holds one place per level chosen, in order; a failed load removes its last entry, so the
	 * list always matches the path the user has taken.
	 */
	private final ArrayList<City> picked = new ArrayList<City>();
	private ArrayList<City> cities;
	/**
	 * Starts from the intent's "level" extra, default 0. From 0, two successful loads bring it to
	 * 2, so the third tap returns three picks.
	 */
	private int level;
	private boolean loading;

	public CityPickerView(BaseActivity activity, Intent intent) {
		super(activity);
		this.activity = activity;
		level = intent.getIntExtra("level", 0);
		show(((CityListInfo) intent.getSerializableExtra("cityListInfo")).cities);
		setOnItemClickListener(this);
	}

	/**
	 * cities and the adapter's names share indices, so a tapped position picks the matching City.
	 */
	private void show(ArrayList<City> list) {
		cities = list;
		ArrayList<String> names = new ArrayList<String>();
		for (City c : list)
			names.add(c.name);
		setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, names));
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (loading)
			return;
		final City city = cities.get(position);
		picked.add(city);
		if (level >= 2) {
			done();
			return;
		}
		loading = true;
		new Thread(new Runnable() {
			public void run() {
				CityListInfo next = null;
				String error = null;
				try {
					next = PageLoader.loadCityList(activity, city.id);
				} catch (Exception e) {
					// String.valueOf turns a null exception message into the text "null".
					error = String.valueOf(e.getMessage());
				}
				final CityListInfo result = next;
				final String message = next == null ? error : next.status.message;
				handler.post(new Runnable() {
					public void run() {
						loading = false;
						if (result == null || !result.status.success) {
							// Undoes this tap's pick so the user can tap again at the same level.
							picked.remove(picked.size() - 1);
							activity.showMessage(message);
						} else if (result.hasCities) {
							level++;
							show(result.cities);
						} else {
							done();
						}
					}
				});
			}
		}).start();
	}

	private void done() {
		activity.setResult(10000, new Intent().putParcelableArrayListExtra("preCity", picked));
		activity.finish();
	}
}
