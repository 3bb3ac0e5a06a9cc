/*
 * Plus button of a numeric range field. It raises the number by one while the number is below both
 * 99999 and the range's maximum, then moves the cursor to the end.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.component.MyRange;

public final class RangeIncreaseListener implements View.OnClickListener {
	
	private MyRange range;
	public RangeIncreaseListener(MyRange range){
		this.range = range;
	}
	
	public final void onClick(View v) {
		try{
			int now_value = Integer.parseInt(MyRange.getEditText(this.range).getText().toString());
			// With a maximum of 10, "9" becomes "10" and "10" stays. The 99999 limit still applies
			// when the maximum is larger.
			if(now_value < 99999 && now_value < MyRange.getMaxValue(range)){
				MyRange.getEditText(this.range).setText(Integer.parseInt(MyRange.getEditText(this.range).getText().toString()) + 1 + "");
			}
			MyRange.getEditText(this.range).setSelection(MyRange.getEditText(this.range).getText().length());
			if(MyRange.getOnIncrease(range) != null){
				// the listener is only looked up; the current text is still parsed
				MyRange.getOnIncrease(range);
				Integer.parseInt(MyRange.getEditText(this.range).getText().toString());
			}
		}catch(NumberFormatException e){
			// Text that is not a whole number, including an empty field, is reset to "1" instead
			// of being increased.
			MyRange.getEditText(this.range).setText("1");
			MyRange.getEditText(this.range).setSelection(MyRange.getEditText(this.range).getText().length());
		}
	}
}
