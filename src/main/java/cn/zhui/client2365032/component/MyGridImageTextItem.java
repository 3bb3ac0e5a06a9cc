/*
 * Builds a vertical cell in code: a 64 dp square image centred over a centred title, on the
 * unhighlighted grid colour, with a touch listener that receives the cell itself.
 */
package cn.zhui.client2365032.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2365032.R;
import unnamed.TouchHighlightListener;

/** A grid cell: an image over its title, highlighted while pressed. */
public class MyGridImageTextItem extends LinearLayout {
	public final ImageView image;
	public final TextView title;

	public MyGridImageTextItem(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		setBackgroundColor(getResources().getColor(R.color.grid_item_unhighlight));
		// 64 density-independent pixels in screen pixels; on a density of 2.0 the image is 128 by
		// 128.
		int size = (int) (64 * getResources().getDisplayMetrics().density);
		image = new ImageView(context);
		addView(image, new LayoutParams(size, size));
		title = new TextView(context);
		title.setGravity(Gravity.CENTER);
		addView(title);
		setOnTouchListener(new TouchHighlightListener(this));
	}
}
