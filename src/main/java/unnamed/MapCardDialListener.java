/*
 * On click, opens the phone dialer with the current card's phone number. ACTION_DIAL only fills in
 * the number and leaves placing the call to the user.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client2365032.MapCardActivity;

final class MapCardDialListener implements View.OnClickListener
{
	private MapCardLoader holder;
	
	MapCardDialListener(MapCardLoader holder)
	{
		this.holder = holder;
	}
	
	@Override
	public void onClick(View v) {
		Uri uri = Uri.parse("tel:" + MapCardActivity.getCard(holder.activity).phone);
		Intent it = new Intent(android.content.Intent.ACTION_DIAL, uri);
		holder.activity.startActivity(it);
	}		
	
}
