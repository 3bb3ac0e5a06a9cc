package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import cn.zhui.client2365032.view.WeShopDetailPageView;

/** The latest comments of a shop item: "name: text" rows. */
public class CommentAdapter extends BaseAdapter {
	private final WeShopDetailPageView view;
	private final List<CommentItem> items;

	public CommentAdapter(WeShopDetailPageView view, List<CommentItem> items) {
		this.view = view;
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(view.getContext());
		row.setPadding(8, 8, 8, 8);
		row.setText(items.get(position).userName + ": " + items.get(position).content);
		return row;
	}
}
