/*
 * List adapter that shows each CommentItem as one padded TextView, reusing a recycled row when the
 * list offers one.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/** Comments as rows: "[time] name: text". */
public class CommentAdapter extends BaseAdapter {
	private final View owner;
	private final List<CommentItem> items;

	public CommentAdapter(View owner, List<CommentItem> items) {
		this.owner = owner;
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
		// A recycled row is reused only if it is a TextView; owner supplies the context for new
		// rows.
		TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(owner.getContext());
		row.setPadding(8, 8, 8, 8);
		CommentItem c = items.get(position);
		// Time "10:02", user "u1" and text "hi" give "10:02 u1: hi"; an empty time gives just "u1:
		// hi".
		row.setText((c.time.equals("") ? "" : c.time + " ") + c.userName + ": " + c.content);
		return row;
	}
}
