package cn.zhui.client2365032.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/** The banner's gallery; it can be moved on or back by one item from any thread. */
public class MyGallery extends Gallery {
	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void scrollNext() {
		post(() -> {
			if (getSelectedItemPosition() < getCount() - 1)
				setSelection(getSelectedItemPosition() + 1, true);
		});
	}

	public void scrollPrevious() {
		post(() -> {
			if (getSelectedItemPosition() > 0)
				setSelection(getSelectedItemPosition() - 1, true);
		});
	}
}
