package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.CListView;

import java.util.ArrayList;

/**
 * The content rows of a CListView: title and subtitle; a tap runs the row's action. The trailing
 * LoadMoreItem row turns into a progress bar while the next page loads.
 */
public final class ItemAdapter extends BaseAdapter {
	ArrayList items;
	private final BaseActivity activity;

	ItemAdapter(CListView view, BaseActivity activity) {
		this.items = CListView.getItems(view);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = activity.getLayoutInflater().inflate(R.layout.clist_row, parent, false);
		final ContentItem item = (ContentItem) items.get(position);
		((TextView) row.findViewById(R.id.title)).setText(item.title);
		((TextView) row.findViewById(R.id.text)).setText(item.subtitle);
		row.setOnClickListener(v -> {
			ActionItem action = FeedItemClickListener.defaultAction(item.actions);
			if (action != null)
				ActionDispatcher.runAction(activity, action, null);
		});
		return row;
	}
}
