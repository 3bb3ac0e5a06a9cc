/*
 * Minus button of a numeric range field. It lowers the number by one, never below 1, and keeps the
 * cursor at the end of the text.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.component.MyRange;

public final class RangeDecreaseListener implements View.OnClickListener {
	private MyRange range;
	public RangeDecreaseListener(MyRange range) {
		this.range = range;
	}
	
	public final void onClick(View v) {
		try{
			int now_value = Integer.parseInt(MyRange.getEditText(this.range).getText().toString());
			// For example, "3" becomes "2", while "1" is left as it is, so 1 is the floor.
			if(now_value > 1){
				MyRange.getEditText(this.range).setText(now_value-1 + "");
				MyRange.getEditText(this.range).setSelection(MyRange.getEditText(this.range).getText().length());
			}
			if(MyRange.getOnDecrease(range)!=null){
				// the listener is only looked up; the current text is still parsed
				MyRange.getOnDecrease(range);
				Integer.parseInt(MyRange.getEditText(this.range).getText().toString());
			}
		}catch(NumberFormatException e){
			// Text that is not a whole number, such as an empty field, is reset to "1".
			MyRange.getEditText(this.range).setText("1");
			MyRange.getEditText(this.range).setSelection(MyRange.getEditText(this.range).getText().length());
		}
	}
}
