/*
 * Inflates the title bar layout and keeps its divider and title text in public fields for callers
 * to change.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.R;

public final class TitleBarView
	extends LinearLayout
{
	public View divider;
	public TextView titleText;
	
	public TitleBarView(BaseActivity activity, Context context)
	{
		super(context);
		inflate(context, R.layout.title_bar, this);
		divider = findViewById(R.id.divider);
		titleText = (TextView)findViewById(R.id.title_text);
	}	
}
