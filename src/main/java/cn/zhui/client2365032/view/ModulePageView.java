package cn.zhui.client2365032.view;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client2365032.BaseActivity;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.InnerItem;
import unnamed.ModuleItem;
import unnamed.PageResult;

/** A module page shown in BaseActivity: its title and its actions. */
public class ModulePageView extends ListView {
	public ModulePageView(Context context) {
		super(context);
	}

	public void setup(final BaseActivity activity, ActionItem item, final PageResult page) {
		activity.setPageTitle(page.title, null);
		ArrayList<String> titles = new ArrayList<String>();
		for (ActionItem a : page.actions)
			titles.add(a.title);
		setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, titles));
		final ModuleItem module = new ModuleItem();
		module.items = page.actions;
		setOnItemClickListener((parent, view, position, id) -> ActionDispatcher.runAction(activity, page.actions.get(position), new InnerItem(true, null, module)));
	}
}
