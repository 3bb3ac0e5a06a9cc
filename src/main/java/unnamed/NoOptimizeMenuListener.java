/*
 * Menu handler that toggles the NoOptimize int in the htmlshow preferences between 0 and 1 and
 * retitles the item. It then reloads the content view and starts its load task on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.ContentShowView;

public final class NoOptimizeMenuListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView contentView;
	
	public NoOptimizeMenuListener(ContentShowView v) {
		this.contentView=v;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem v) {
		SharedPreferences sharedPreferences=ContentShowView.getHostActivity(this.contentView).getSharedPreferences("htmlshow",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=sharedPreferences.edit();	
		// Adding one and taking the result modulo 2 flips 0 and 1. A missing key reads as 0 and
		// becomes 1.
		int value=(sharedPreferences.getInt("NoOptimize",0)+1)%2;
		editor.putInt("NoOptimize",value);
		editor.commit();
		v.setTitle((value==0)?ContentShowView.getHostActivity(this.contentView).getString(R.string.menu_optimize_on):ContentShowView.getHostActivity(this.contentView).getString(R.string.menu_optimize_off));
		ContentShowView.reload(this.contentView,1);
		new Thread(contentView.loadTask).start();
		return false;
	}
}
