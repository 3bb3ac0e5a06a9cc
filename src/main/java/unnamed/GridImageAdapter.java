/*
 * Shows each GridItem of a CListGridImgTxtView as an image cell. Clicking a cell, through
 * GridImageClickListener, makes that item the request's source and reloads the view from page 1.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.component.MyGridImageView;
import cn.zhui.client2365032.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class GridImageAdapter extends BaseAdapter {
	final CListGridImgTxtView gridView;
	/**
	 * Starts as the view's grid list; getCount and getView read whichever list it holds.
	 */
	ArrayList items;
	private BaseActivity activity;

	GridImageAdapter(CListGridImgTxtView paramCListGridImgTxtView, BaseActivity paramBaseActivity) {
		this.gridView = paramCListGridImgTxtView;
		this.items = CListGridImgTxtView.getGridItems(paramCListGridImgTxtView);
		this.activity = paramBaseActivity;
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
	public final long getItemId(int paramInt) {
		return paramInt;
	}

	@Override
	public final View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		MyGridImageView localMyGridImageView;
		if (paramView == null) {
			GridItem localGridItem1 = (GridItem) this.items
					.get(paramInt);
			// Only a newly created cell is checked for a null item, and in that case null is
			// returned instead of a view.
			if (localGridItem1 == null)
				return null;
			localMyGridImageView = new MyGridImageView(this.activity,
					true);
			// Cells are 30 pixels taller than they are wide, so a cell size of 100 gives 100 by
			// 130, and the image is centred without scaling.
			localMyGridImageView
					.setLayoutParams(new AbsListView.LayoutParams(
							CListGridImgTxtView
									.getCellSize(this.gridView),
							CListGridImgTxtView
									.getCellSize(this.gridView) + 30));
			localMyGridImageView.setAdjustViewBounds(false);
			localMyGridImageView.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			localMyGridImageView = (MyGridImageView) paramView;
		}
		GridItem localGridItem2 = (GridItem) this.items.get(paramInt);
		// The URL asks for a square image at the cell size, not at the taller cell height.
		this.activity.imageLoader.displayImage(this.activity, PageLoader.getImageUrl(
				this.activity, localGridItem2.imageUrl,
				CListGridImgTxtView.getCellSize(this.gridView), CListGridImgTxtView.getCellSize(this.gridView)),
				localMyGridImageView, this.activity.defaultImage, 0, 0, null,
				0);
		localMyGridImageView.setClickable(true);
		localMyGridImageView.setOnClickListener(new GridImageClickListener(this,
				localGridItem2));
		return localMyGridImageView;
	}
}
