package cn.zhui.client2365032.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image of a grid or row; a square one is as tall as it is wide. */
public class MyGridImageView extends ImageView {
	private final boolean square;

	public MyGridImageView(Context context, boolean square) {
		super(context);
		this.square = square;
		setScaleType(ScaleType.CENTER_CROP);
	}

	public MyGridImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		square = false;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, square ? widthMeasureSpec : heightMeasureSpec);
	}
}
