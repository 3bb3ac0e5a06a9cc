/*
 * Shows each ContentItem of a CListGridView as a square image cell sized by the view's cell size.
 * A click on a cell opens the item through a FeedGridItemClickListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.component.MyGridImageView;
import cn.zhui.client2365032.view.CListGridView;

import java.util.ArrayList;

public final class FeedGridAdapter extends BaseAdapter {
	private CListGridView listView;
	/**
	 * Starts as the view's content list itself; DataLoadRunnable reassigns it and calls
	 * notifyDataSetChanged when later pages are appended.
	 */
	ArrayList items;
	BaseActivity activity;

	FeedGridAdapter(CListGridView paramCListGridView, BaseActivity paramBaseActivity) {
		this.listView = paramCListGridView;
		this.items = CListGridView.getContentItems(paramCListGridView);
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
			ContentItem localContentItem1 = (ContentItem) this.items
					.get(paramInt);
			// The null check applies only when a new cell is created; in that case null is
			// returned instead of a view.
			if (localContentItem1 == null)
				return null;
			// New cells are square, so a cell size of 120 gives layout params of 120 by 120.
			localMyGridImageView = new MyGridImageView(this.activity,
					true);
			localMyGridImageView
					.setLayoutParams(new AbsListView.LayoutParams(
							CListGridView.getCellSize(this.listView),
							CListGridView.getCellSize(this.listView)));
			localMyGridImageView.setAdjustViewBounds(false);
		} else {
			localMyGridImageView = (MyGridImageView) paramView;
		}
		ContentItem localContentItem2 = (ContentItem) this.items
				.get(paramInt);
		// The image URL is requested at the cell size in both dimensions, and the activity's
		// default image is passed along with it.
		this.activity
				.imageLoader
				.displayImage(this.activity, PageLoader.getImageUrl(this.activity,
						localContentItem2.imageUrl,
						CListGridView.getCellSize(this.listView),
						CListGridView.getCellSize(this.listView)),
						localMyGridImageView, this.activity.defaultImage,
						0, 0, null, 0);
		localMyGridImageView.setClickable(true);
		// Rebinding a recycled cell replaces its listener, so a click opens the item now at this
		// position.
		localMyGridImageView
				.setOnClickListener(new FeedGridItemClickListener(this,
						localContentItem2));
		return localMyGridImageView;
	}
}
