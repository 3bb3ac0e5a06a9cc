/*
 * Adapter for the list of share targets. Each new row is inflated from list_item_share, and its
 * icon and label views are cached in a ShareViewHolder stored as the row's tag. The row is then
 * filled from the ShareItem at that position. Recycled rows reuse their cached holder, so
 * findViewById runs only once per row view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.ShareActivity;

import java.util.List;

public final class ShareAdapter extends BaseAdapter {
	private ShareActivity activity;
	private Context context;	
	private List items;
	private LayoutInflater inflater;
	
	public ShareAdapter(ShareActivity activity, Context context, List items) {
		super();
		this.activity = activity;
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(this.context); 
	}
	
	public final int getCount() {
		return this.items.size();
	}
	
	public final Object getItem(int position) {
		return this.items.get(position);
	}
	
	/**
	 * The position doubles as the row id.
	 */
	public final long getItemId(int position) {
		return position;
	}
	
	public final View getView(int position, View convertView, ViewGroup parent) {		
		ShareViewHolder holder;
		
		if (convertView == null) {
			holder = new ShareViewHolder(activity);
			
			// With a null parent, the layout parameters declared on the row's root element are
			// dropped.
			convertView = inflater.inflate(R.layout.list_item_share, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.SharePageIcon);
			holder.label = (TextView) convertView.findViewById(R.id.SharePageLabel);
			
			convertView.setTag(holder);
			
		} else {			
			holder = (ShareViewHolder) convertView.getTag();
		}
		
		// items must hold ShareItem objects whose icon is a drawable resource id.
		holder.icon.setImageResource(((ShareItem) items.get(position)).icon);
		holder.label.setText(((ShareItem) items.get(position)).label);
		
		return convertView;
	}
	
}
