/*
 * Supplies the rows of a full category list, reading its GridItem entries from the owning
 * CListFullView's list. getView binds each row. A HeaderCategory row acts as a load-more control
 * that fetches the next page. Every other row opens its category, shows an optional icon and
 * offers an action button. Click listeners keep a reference to this adapter to reach the view and
 * activity it holds.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.CListFullView;

import java.util.ArrayList;

public final class CListFullAdapter extends BaseAdapter {

	ArrayList items;
	
	private int layoutId;
	private LayoutInflater inflater;
	BaseActivity activity;
	final CListFullView view;
	
	CListFullAdapter(CListFullView listView, BaseActivity activity) {
		super();
		this.view = listView;
		this.items = CListFullView.getGridItems(listView);
		this.layoutId = R.layout.category_item;
		this.activity = activity;
		this.inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int paramInt) {
		return this.items.get(paramInt);
	}

	@Override
	public final long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public final View getView(int position, View view,
			ViewGroup paramViewGroup) {
		int layout = layoutId;

		if (view == null) {
			view = this.inflater.inflate(layout, paramViewGroup, false);
		}

		GridItem category = (GridItem) this.items.get(position);
		if (category != null) {

			// Odd positions get the alternate colour and even ones stay transparent, e.g. rows 1
			// and 3 are tinted while rows 0, 2 and 4 are not.
			if (position % 2 == 1) {
				view.setBackgroundColor(view.getResources().getColor(
						R.color.category_even_color));
			} else {
				view.setBackgroundColor(view.getResources().getColor(
						R.color.transparent_color));
			}
			
			// A new touch listener bound to this row's position is set on every bind, replacing
			// the one a recycled view carried.
			view.setOnTouchListener(new CategoryTouchListener(this, position));

			if (category instanceof HeaderCategory) {
				// While the view is loading, the header row is not rebound and no refresh listener
				// is set on it here.
				if (!CListFullView.isLoading(this.view)) {
					TextView textView = ((TextView) view.findViewById(R.id.category_title));
					textView.setVisibility(View.VISIBLE);
					textView.setText(Html.fromHtml(category.title));
					view.findViewById(R.id.category_separator).setVisibility(View.GONE);
					view.findViewById(R.id.category_icon).setVisibility(View.GONE);
					view.findViewById(R.id.category_expand_Button).setVisibility(View.GONE);

					view.setOnClickListener(new CListFullRefreshClickListener(
							this));
				}
			} else {
				view.setClickable(true);
				view.setOnClickListener(new CListFullCategoryClickListener(
						this, category));

				// A recycled row may have had its progress bar shown by a header refresh click, so
				// the bar is hidden for normal rows.
				view.findViewById(R.id.category_ProgressBar).setVisibility(View.GONE);

				// An empty iconUrl skips the image request and hides the icon.
				if (!category.iconUrl.equals("")) {
					view.findViewById(R.id.category_icon).setVisibility(View.VISIBLE);
					this.activity.imageLoader.displayImage(this.activity,  category.iconUrl,
							(ImageView) view.findViewById(R.id.category_icon),
							this.activity.defaultImage, 0, 0, null, 0);
				} else {
					view.findViewById(R.id.category_icon).setVisibility(View.GONE);
				}

				TextView textView = ((TextView) view
						.findViewById(R.id.category_title));

				textView.setVisibility(View.VISIBLE);
				textView.setText(Html.fromHtml(category.title));

				view.findViewById(R.id.category_separator).setVisibility(View.GONE);

				Button button = (Button) view
						.findViewById(R.id.category_expand_Button);
				
				// Two or more actions show a ">>" button that expands the actions. Exactly one
				// action shows that action's title and runs it directly. With no actions the
				// button is hidden.
				if (category.actions.size() > 1) {
					button.setVisibility(View.VISIBLE);
					button.setText(">>");

					button.setOnClickListener(new CategoryExpandClickListener(this, category));
				} else if (category.actions.size() == 1) {
					button.setVisibility(View.VISIBLE);
					button.setText(category.actions.get(0).title);
					button.setOnClickListener(new CListFullButtonClickListener(this, category));
				} else {
					button.setVisibility(View.GONE);
				}

			}

		}

		return view;
	}

}
