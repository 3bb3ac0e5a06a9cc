/*
 * Inflates the module list layout into this LinearLayout and keeps its MyListView in the public
 * list field. The list is looked up right after inflation, so it is set when the constructor
 * returns.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.component.ModulePageLayout;
import cn.zhui.client2365032.component.MyListView;

public final class ListContainerView extends LinearLayout {
	public MyListView list;
	public ListContainerView(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, R.layout.component_list, this);
		list = (MyListView) findViewById(R.id.MainFragmentModuleList);
	}
}
