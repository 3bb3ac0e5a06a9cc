/*
 * Menu handler that flips the NightMode boolean in the htmlshow preferences and titles the item to
 * match the new state. It then reloads the content view and runs its load task on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.ContentShowView;

public final class NightModeMenuListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView contentView;
	
	public NightModeMenuListener(ContentShowView v) {
		this.contentView=v;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem v) {
		SharedPreferences sharedPreferences=ContentShowView.getHostActivity(this.contentView).getSharedPreferences("htmlshow",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=sharedPreferences.edit();	
		// A missing key reads as false, so the first click turns night mode on.
		boolean value=!sharedPreferences.getBoolean("NightMode",false);
		editor.putBoolean("NightMode",value);		
		editor.commit();
		v.setTitle(value?ContentShowView.getHostActivity(this.contentView).getString(R.string.menu_night_on):ContentShowView.getHostActivity(this.contentView).getString(R.string.menu_night_off));
		ContentShowView.reload(this.contentView,1);
		new Thread(contentView.loadTask).start();
		return false;
	}
}
