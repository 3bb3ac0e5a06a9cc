package cn.zhui.client2365032;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListHeaderView;

/** The options list: local settings, update check, online settings, accounts and about. */
public class OptionListActivity extends Activity {
	public ListView listView;
	public Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new OptionListHeaderView(this, this));
	}

	/**
	 * Fills the list by row type: the home list (1) unless opened over the home screen (isExtends),
	 * then local settings (2), update check (3), online settings (4), accounts (5, unless HideAccount)
	 * and about (6).
	 */
	public static void initOptionList(OptionListActivity act) {
		ArrayList<OptionItem> items = new ArrayList<OptionItem>();
		if (!act.getIntent().getBooleanExtra("isExtends", false))
			items.add(new OptionItem(act, act.getString(R.string.home), 1));
		items.add(new OptionItem(act, act.getString(R.string.local_settings), 2));
		items.add(new OptionItem(act, act.getString(R.string.check_update), 3));
		items.add(new OptionItem(act, act.getString(R.string.online_settings), 4));
		if (!act.getIntent().getBooleanExtra("HideAccount", false))
			items.add(new OptionItem(act, act.getString(R.string.manage_account), 5));
		items.add(new OptionItem(act, act.getString(R.string.about), 6));
		act.listView.setAdapter(new OptionListAdapter(act, act, items));
	}
}
