/*
 * Lays out minus, the count and plus as children of a LinearLayout, and keeps the quantity in one
 * field. Both buttons and outside callers go through setQuantity, which updates the text and then
 * tells the listener.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A quantity picker: minus, the quantity (1 at least), plus. */
public class QuantityView extends LinearLayout {
	private final TextView text;
	private int quantity = 1;
	private OnQuantityChangeListener listener;

	public QuantityView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Button minus = new Button(context), plus = new Button(context);
		minus.setText("-");
		plus.setText("+");
		text = new TextView(context);
		text.setText("1");
		addView(minus);
		addView(text);
		addView(plus);
		// Minus stops at 1. From 1 it sets 1 again, so the listener is still called.
		minus.setOnClickListener(v -> setQuantity(Math.max(1, quantity - 1)));
		plus.setOnClickListener(v -> setQuantity(quantity + 1));
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
		text.setText(String.valueOf(quantity));
		// The listener is optional; with none set, only the text changes.
		if (listener != null)
			listener.onQuantityChanged(quantity);
	}

	public void setOnQuantityChangeListener(OnQuantityChangeListener listener) {
		this.listener = listener;
	}
}
