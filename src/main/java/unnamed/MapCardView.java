/*
 * Inflates the map card layout and passes each child view to the activity's static setters. It
 * then refreshes the card so those views show its data. refreshCard comes last because it relies
 * on all the views already being set.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2365032.MapCardActivity;
import cn.zhui.client2365032.R;

public final class MapCardView
	extends LinearLayout
{
	public MapCardView(MapCardActivity activity, Context context)
	{
		super(context);
		inflate(context, R.layout.map_card, this);
		MapCardActivity.setImageView(activity, (ImageView)findViewById(R.id.map_card_image));
		MapCardActivity.setAddressText(activity, (TextView)findViewById(R.id.row_title));
		MapCardActivity.setDescView(activity, (TextView)findViewById(R.id.map_card_desc));
		MapCardActivity.setNameView(activity, (TextView)findViewById(R.id.map_card_name));
		MapCardActivity.setPhoneText(activity, (TextView)findViewById(R.id.map_card_nav));
		MapCardActivity.setDialButton(activity, (RelativeLayout)findViewById(R.id.map_card_nav_container));
		MapCardActivity.refreshCard(activity);
	
	}	
}
