/*
 * Builds the form once the action data is in the view. Type 0 adds each field one by one, lays
 * them out and appends a row of buttons that each open their own action; any other type hands the
 * whole data to ActionView.addFields. Both paths then set the page title, mark the view loaded and
 * replay an activity result that ActivityResultHandler stored while loading.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.ActionView;

public final class ActionViewLoadRunnable implements Runnable {
	final ActionView actionView;
	public ActionViewLoadRunnable(ActionView actionView){
		this.actionView = actionView;
	}
	
	public final void run(){
		if (ActionView.getActionData(this.actionView).viewType == 0) {
			int fieldCount = ActionView.getActionData(this.actionView).fields
					.size();
			for (int i = 0; i < fieldCount; i++) {
				// Each field is added with its index. An exception from one field drops only that
				// field, so later fields still appear.
				try {
					ActionView.addFieldView(this.actionView, ActionView.getFieldContainer(this.actionView), ActionView.getActionData(this.actionView).fields
							.get(i), i);
				} catch (Exception e) {
					// a field that fails to build is skipped
				}
			}
			ActionView.layoutFields(this.actionView);
			
			// The row fills its parent and aligns its buttons top-right. It is attached to the
			// container only if at least one button exists.
			LinearLayout layout_button = new LinearLayout(
					ActionView.getActivity(this.actionView));
			LinearLayout.LayoutParams params_catalog = new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			layout_button.setLayoutParams(params_catalog);
			layout_button.setOrientation(android.widget.LinearLayout.HORIZONTAL);
			layout_button.setGravity(Gravity.TOP | Gravity.RIGHT);
			
			if (ActionView.getActionData(this.actionView).buttons != null
					&& ActionView.getActionData(this.actionView).buttons.size() > 0) {
				for (int i = 0; i < ActionView.getActionData(this.actionView).buttons
						.size(); i++) {
					Button button = new Button(ActionView.getActivity(this.actionView));
					button.setBackgroundResource(R.drawable.catalog_action_button);
					button.setTextColor(actionView.getResources().getColor(R.color.action_btn_text_color));
					button.setText(ActionView.getActionData(this.actionView).buttons.get(i).title);
					button.setTextSize(20);
					// Text size 20 is in scaled pixels, the default unit of setTextSize, while the
					// padding values are raw pixels.
					button.setPadding(60, 15, 60, 15);

					// Each button opens its own ActionItem and is given the form's full field
					// list.
					button
							.setOnClickListener(new CatalogButtonClickListener(this, ActionView.getActionData(this.actionView).buttons
									.get(i),ActionView.getActionData(this.actionView).fields));
					LinearLayout.LayoutParams params_button = new LinearLayout.LayoutParams(
							LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					params_button.setMargins(0, 20, 8, 0);
					layout_button.addView(button, params_button);

					// A view can have only one parent, so the row is detached before it is added
					// again. After the loop it appears once, at the end of the container.
					ActionView.getFieldContainer(this.actionView).removeView(layout_button);
					ActionView.getFieldContainer(this.actionView).addView(layout_button,
							new LinearLayout.LayoutParams(
									LayoutParams.FILL_PARENT,
									LayoutParams.WRAP_CONTENT));
				}
			}
		} else {
			ActionView.addFields(this.actionView, ActionView.getFieldContainer(this.actionView), ActionView.getActionData(this.actionView));
		}

		ActionView.getActivity(this.actionView).setPageTitle(ActionView.getActionData(this.actionView).title, null);
		ActionView.setLoaded(this.actionView,true);
		// The loaded flag is set first, so later results take ActivityResultHandler's direct path.
		// Clearing the stored flag after the replay stops a second replay.
		if(ActionView.isResultStored(this.actionView)){
			this.actionView.onActivityResult(ActionView.getRequestCode(this.actionView), ActionView.getResultCode(this.actionView), ActionView.getResultData(this.actionView));
		    ActionView.setResultStored(this.actionView, false);
		}
	}
}
