package cn.zhui.client2365032.component;

import android.content.Context;
import android.widget.RelativeLayout;

/** The layout that pages are added to inline. */
public class LayoutRelative extends RelativeLayout {
	public LayoutRelative(Context context) {
		super(context);
	}
}
