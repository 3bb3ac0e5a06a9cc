/*
 * Menu handler that toggles ShowImg in the htmlshow preferences between 0 and 1. It titles the
 * item as images off for 0 and images on for 1, then reloads the content view and starts its load
 * task on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.ContentShowView;

public final class ShowImageMenuListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView contentView;
	
	public ShowImageMenuListener(ContentShowView v) {
		this.contentView=v;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem v) {
		SharedPreferences sharedPreferences=ContentShowView.getHostActivity(this.contentView).getSharedPreferences("htmlshow",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=sharedPreferences.edit();	
		// A missing key defaults to 1, so the first click stores 0.
		int value=(sharedPreferences.getInt("ShowImg",1)+1)%2;
		editor.putInt("ShowImg",value);
		editor.commit();
		v.setTitle((value==0)?ContentShowView.getHostActivity(this.contentView).getString(R.string.menu_images_off):ContentShowView.getHostActivity(this.contentView).getString(R.string.menu_images_on));
		ContentShowView.reload(this.contentView,1);
		new Thread(contentView.loadTask).start();
		return false;
	}
}
