/*
 * Backs a list with one row per EvaluationItem and one trailing add button. Each row shows the
 * picture's file name, looked up in the view's picked pictures by the item's index, followed by
 * its upload percent or a failed label.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.WeShopEvaluationView;

/** The evaluation's pictures, each with its upload state, and last the button that picks pictures. */
public class EvaluationAdapter extends BaseAdapter {
	public final WeShopEvaluationView view;
	public final ArrayList<EvaluationItem> items = new ArrayList<EvaluationItem>();

	public EvaluationAdapter(WeShopEvaluationView view) {
		this.view = view;
	}

	public EvaluationItem getPicture(int position) {
		return items.get(position);
	}

	public int getCount() {
		// The extra slot is the add button, so an empty list still has a count of 1 and shows only
		// the button.
		return items.size() + 1;
	}

	public Object getItem(int position) {
		// The button slot holds no item, hence null at position items.size().
		return position < items.size() ? items.get(position) : null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Every call builds a new view; convertView is never reused.
		if (position == items.size()) {
			Button add = new Button(parent.getContext());
			add.setText(R.string.evaluation_add);
			add.setOnClickListener(new EvaluationLaunchListener(this));
			return add;
		}
		EvaluationItem item = items.get(position);
		TextView row = new TextView(parent.getContext());
		String name = WeShopEvaluationView.getPictures(view).get(item.index).getLastPathSegment();
		// failed == 1 takes precedence over progress; for example, progress 40 with failed 0 shows
		// "name: 40%".
		row.setText(name + ": " + (item.failed == 1 ? parent.getContext().getString(R.string.evaluation_failed) : item.progress + "%"));
		return row;
	}
}
