/*
 * Inflates the my_range layout into itself, finds the digit field, and gives the minus button, the
 * plus button and the field's text watcher one listener each that holds this range. Those
 * listeners reach the field, the maximum and the listeners only through the static getters.
 */
package cn.zhui.client2365032.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.zhui.client2365032.R;
import unnamed.OnCountChangeListener;
import unnamed.RangeDecreaseListener;
import unnamed.RangeIncreaseListener;
import unnamed.RangeTextWatcher;

/** A count from 1 to its maximum: minus and plus buttons around a field of digits. */
public class MyRange extends LinearLayout {
	private EditText editText;
	/**
	 * Upper bound of the count until setMax replaces it.
	 */
	private int max = 99999;
	private OnCountChangeListener valueListener;
	/** Told of the minus and plus buttons' steps; none is set. */
	private OnCountChangeListener onDecrease, onIncrease;

	public MyRange(Context context) {
		this(context, null);
	}

	public MyRange(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.my_range, this);
		editText = (EditText) findViewById(R.id.range_value);
		findViewById(R.id.range_minus).setOnClickListener(new RangeDecreaseListener(this));
		findViewById(R.id.range_plus).setOnClickListener(new RangeIncreaseListener(this));
		editText.addTextChangedListener(new RangeTextWatcher(this));
	}

	public void setCount(int count) {
		// Writes the count as text, so the watcher added in the constructor sees it as it would a
		// typed change.
		editText.setText(String.valueOf(count));
	}

	public void setMax(int max) {
		// Only stores the bound; the count already shown is not checked against it here.
		this.max = max;
	}

	public void setOnChange(OnCountChangeListener listener) {
		valueListener = listener;
	}

	public static EditText getEditText(MyRange range) {
		return range.editText;
	}

	public static int getMaxValue(MyRange range) {
		return range.max;
	}

	public static OnCountChangeListener getOnDecrease(MyRange range) {
		return range.onDecrease;
	}

	public static OnCountChangeListener getOnIncrease(MyRange range) {
		return range.onIncrease;
	}

	public static OnCountChangeListener getValueListener(MyRange range) {
		return range.valueListener;
	}
}
