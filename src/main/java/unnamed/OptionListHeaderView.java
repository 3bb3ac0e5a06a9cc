/*
 * Inflates the option list layout, hands its ListView to the activity, and then lets the activity
 * fill that list.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client2365032.OptionListActivity;
import cn.zhui.client2365032.R;

/**
 * OptionListActivity 的列表视图
 */
public final class OptionListHeaderView extends RelativeLayout {

	/**
	 * 构造
	 * @param activity 选项列表类
	 * @param context 用来获取 LayoutInflater
	 */
	public OptionListHeaderView(final OptionListActivity activity, final Context context) {
		super(context);

		inflate(context, R.layout.option_list_view, this);
		activity.listView = (ListView) this.findViewById(R.id.optionlist);
		activity.listView.setDividerHeight(1);

		// listView must be assigned before this call, because OptionListAdapter.getView reads
		// activity.listView.
		OptionListActivity.initOptionList(activity);

	}

}
