package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/** The comments shown: one row each, who, when and what. */
public class CommentAdapter extends BaseAdapter {
	private final List<CommentResult.CommentItem> comments;

	public CommentAdapter(List<CommentResult.CommentItem> comments) {
		this.comments = comments;
	}

	public int getCount() {
		return comments.size();
	}

	public Object getItem(int position) {
		return comments.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
		CommentResult.CommentItem c = comments.get(position);
		row.setText(c.userName + " " + c.time + "\n" + c.content);
		return row;
	}
}
