/*
 * Backs a message history list with plain TextViews. For each position, getView reuses a recycled
 * TextView or creates one, then pads it, aligns it by sender and fills it from the matching
 * MessageItem.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.view.WeShopMessageHistroyListView;

/** The messages of a conversation: time (when not blank), sender and text; the user's own on the right. */
public class MessageAdapter extends BaseAdapter {
	private final BaseActivity activity;
	private final List<MessageItem> messages;

	public MessageAdapter(WeShopMessageHistroyListView view, BaseActivity activity, List messages) {
		this.activity = activity;
		// The raw List is stored as List<MessageItem> without a check, so a wrong element type
		// fails with ClassCastException only in getView.
		this.messages = messages;
	}

	public int getCount() {
		return messages.size();
	}

	public Object getItem(int position) {
		return messages.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Only a TextView convertView is reused. Padding, gravity and text are set again on every
		// call, because a recycled row still holds another message's values.
		TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
		MessageItem m = messages.get(position);
		row.setPadding(16, 8, 16, 8);
		row.setGravity(m.mine ? Gravity.RIGHT : Gravity.LEFT);
		// A blank time drops the time line: sender "me" and content "hi" give "me: hi", while time
		// "t" gives "t\nme: hi". time must be non-null.
		row.setText((m.time.equals("") ? "" : m.time + "\n") + m.sender + ": " + m.content);
		return row;
	}
}
