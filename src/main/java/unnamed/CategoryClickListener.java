/*
 * Handles a click on a category title: it records the clicked ActionItem as the selected category
 * on the adapter's view, then reloads that view, in that order, so the reload sees the new
 * selection.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.view.CListGridImgTxtView;

final class CategoryClickListener implements View.OnClickListener {
	private CategoryAdapter adapter;
	private ActionItem category;

	CategoryClickListener(CategoryAdapter paramCategoryAdapter,
			ActionItem paramActionItem) {
		this.adapter = paramCategoryAdapter;
		this.category = paramActionItem;
	}

	@Override
	public final void onClick(View paramView) {
		CListGridImgTxtView.selectCategory(this.adapter.listView,
				this.category);
		CListGridImgTxtView.reload(this.adapter.listView);
	}
}
