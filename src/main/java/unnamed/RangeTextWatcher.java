package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client2365032.component.MyRange;

public final class RangeTextWatcher implements TextWatcher {
	private MyRange range;
	public RangeTextWatcher(MyRange range) {
		this.range = range;
	}
	
	public final void beforeTextChanged(CharSequence s,int start, int count, int after){}

	public final void onTextChanged(CharSequence s,int start, int before, int count) {
		// Input over five characters is cut to the first five, matching the 99999 ceiling of the
		// increase button; the cut text comes through here again and is checked then.
		if (s.length() > 5) {
			MyRange.getEditText(this.range).setText(s.subSequence(0, 5));
			return;
		}
		if (s.length() != 0) {
			// A value above the range maximum is replaced by the maximum.
			if (Integer.parseInt(s.toString()) > MyRange.getMaxValue(range)) {
				MyRange.getEditText(this.range).setText(MyRange.getMaxValue(range) + "");
			}
		}
		MyRange.getEditText(this.range).setSelection(MyRange.getEditText(this.range).getText().length());
	}

	public final void afterTextChanged(Editable s) {
		try{
			// The value listener is told only when the text parses; empty or non-numeric text is
			// ignored.
			if(MyRange.getValueListener(range) != null){
				MyRange.getValueListener(range).onCountChange(Integer.parseInt(MyRange.getEditText(this.range).getText().toString()));
			}
		}catch(NumberFormatException e){
		}
	}
}
