/*
 * Inflates the module grid layout into this LinearLayout and keeps its MyGridView in the public
 * grid field. The grid is looked up right after inflation, so it is set by the time the
 * constructor returns.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.component.ModulePageLayout;
import cn.zhui.client2365032.component.MyGridView;

public final class GridContainerView extends LinearLayout {
	public MyGridView grid;
	public GridContainerView(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, R.layout.component_grid, this);
		grid = (MyGridView) findViewById(R.id.MainFragmentModuleGrid);
	}
}
