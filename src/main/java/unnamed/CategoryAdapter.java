/*
 * Binds a list of ActionItem categories to rows of the category_row layout for a
 * CListGridImgTxtView. Each row shows the category title and an icon chosen by iconType. The title
 * is coloured as selected when the row's position equals the view's selected index. Clicking a
 * title passes the category to a CategoryClickListener, which selects it and reloads the view, so
 * rows are bound again with the new colours.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class CategoryAdapter extends BaseAdapter {
	final CListGridImgTxtView listView;
	/**
	 * Held as a raw list; getView casts each entry to ActionItem, so an entry of any other type
	 * fails there with a ClassCastException.
	 */
	private ArrayList categories;
	private LayoutInflater inflater;

	public CategoryAdapter(
			CListGridImgTxtView paramCListGridImgTxtView,
			ArrayList paramArrayList) {
		this.listView = paramCListGridImgTxtView;
		this.categories = paramArrayList;
		// The inflater comes from the activity the view exposes, not from the view's own context.
		this.inflater = ((LayoutInflater) CListGridImgTxtView
				.getActivity(paramCListGridImgTxtView).getSystemService(
						Context.LAYOUT_INFLATER_SERVICE));
	}

	@Override
	public final int getCount() {
		return this.categories.size();
	}

	@Override
	public final Object getItem(int paramInt) {
		return this.categories.get(paramInt);
	}

	@Override
	public final long getItemId(int paramInt) {
		return paramInt;
	}

	@Override
	public final View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		ActionItem localActionItem = (ActionItem) this.categories
				.get(paramInt);
		// A null entry returns the recycled view unchanged, and that view is null when nothing was
		// recycled.
		if (localActionItem == null)
			return paramView;
		CategoryViewHolder localCategoryViewHolder;
		// A row is inflated only when there is no recycled view or it carries no holder tag;
		// otherwise the cached title and icon references are reused without new lookups.
		if ((paramView == null) || (paramView.getTag() == null)) {
			localCategoryViewHolder = new CategoryViewHolder(
					this);
			paramView = this.inflater.inflate(R.layout.category_row,
					null);
			localCategoryViewHolder.title = ((TextView) paramView
					.findViewById(R.id.cat_row_title));
			localCategoryViewHolder.icon = ((ImageView) paramView
					.findViewById(R.id.cat_row_icon));
			paramView.setTag(localCategoryViewHolder);
		} else {
			localCategoryViewHolder = (CategoryViewHolder) paramView.getTag();
		}
		// highlight the selected category
		if (CListGridImgTxtView.getSelectedIndex(this.listView) == paramInt)
			localCategoryViewHolder.title
					.setTextColor(this.listView.getResources().getColor(
							R.color.category_title_selected));
		else {
			localCategoryViewHolder.title
					.setTextColor(this.listView.getResources().getColor(
							R.color.category_title_normal));
		}
		// Only icon types 10 and 11 show an image.
		if (localActionItem.iconType == 10) {
			localCategoryViewHolder.icon
					.setImageResource(R.drawable.category_icon_type10);
		} else if (localActionItem.iconType == 11) {
			localCategoryViewHolder.icon
					.setImageResource(R.drawable.category_icon_type11);
		} else {
			// The drawable has to be cleared because a recycled row may still show the icon of the
			// category it last displayed.
			localCategoryViewHolder.icon.setImageDrawable(null);
		}
		localCategoryViewHolder.title.setText(localActionItem.title);
		// A new listener is attached on every bind, so a recycled row always acts on the category
		// it now shows.
		localCategoryViewHolder.title
				.setOnClickListener(new CategoryClickListener(this,
						localActionItem));
		return paramView;
	}
}
