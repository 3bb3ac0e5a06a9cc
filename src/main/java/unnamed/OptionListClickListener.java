/*
 * Opens the option list activity from the advanced-options cell, setting isExtends to true and
 * passing the config's hideAccount flag as HideAccount.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2365032.OptionListActivity;
import cn.zhui.client2365032.main;

final class OptionListClickListener implements View.OnClickListener {
	private ItemListAdapter adapter;
	
	OptionListClickListener(ItemListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(this.adapter.activity,
				OptionListActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("HideAccount", main.getConfig(this.adapter.activity).hideAccount);
		this.adapter.activity.startActivity(intent);
	}

}
