/*
 * Highlights the selected item of an adapter view and restores the colour of the one selected
 * before it.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.CListGridView;

public final class ItemSelectionListener implements
		AdapterView.OnItemSelectedListener {
	private CListGridView listView;
	private int defaultColor;
	/**
	 * Only one view is highlighted at a time; this field keeps it so its colour can be restored.
	 */
	private View selectedView;

	public ItemSelectionListener(CListGridView listView) {
		this.listView = listView;
		this.defaultColor = 0;
		this.selectedView = null;
	}

	@Override
	public final void onItemSelected(AdapterView parent,
			View view, int position, long id) {
		try {
			if (this.selectedView != null) {
				// The restore uses the colour saved on the previous call, and on the first
				// selection nothing is restored. The saved colour is always row_color_a, whatever
				// colour the view had before.
				this.selectedView.setBackgroundColor(this.defaultColor);
			}
			this.defaultColor = this.listView.getResources().getColor(
					R.color.row_color_a);
			this.selectedView = view;
			view.setBackgroundColor(view.getResources()
					.getColor(R.color.row_highlight));
		} catch (Exception e) {
		}
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {
		if (this.selectedView != null)
			this.selectedView.setBackgroundColor(this.defaultColor);
	}
}
