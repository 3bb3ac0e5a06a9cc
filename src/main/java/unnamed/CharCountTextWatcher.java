package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.ActionView;

public final class CharCountTextWatcher implements TextWatcher {
	private ActionView actionView;
	private ActionItemLayout holder;
	
	public CharCountTextWatcher(ActionView actionView,ActionItemLayout holder){
		this.actionView = actionView;
		this.holder = holder;
	}
	public final void afterTextChanged(Editable s) {
		if (holder.input.getText().length() > 140) {
			holder.input.getText().subSequence(0,140);
		}
	}

	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		
		// The label shows the current length followed by the char_count text.
		holder.label.setText(holder.input.getText().length() + actionView.getResources().
		             getString(R.string.char_count));
		// Text over 140 chars is cut back to 140, the cursor stays where it was (at most at the end),
		// and the count turns red; otherwise the count uses its normal color.
		if (holder.input.getText().length() > 140) {
			int cursor = holder.input.getSelectionEnd();
			holder.input.setText(holder.input.getText().subSequence(
					0, 140));
			holder.input.setSelection(Math.min(cursor, 140));
			
			holder.label.setTextColor(Color.RED);
		} else {
			holder.label.setTextColor(actionView.getResources().getColor(
					R.color.char_count_text_color));
		}
		
	}
}
