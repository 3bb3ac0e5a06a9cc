/*
 * Renders each ContentItem of a CListFullView either as a feed post or as a plain row. Items whose
 * feed has type 2 use the feed_row layout with a reusable FeedViewHolder, showing author, time,
 * text, counts, avatar and either a retweet block or a main image. Every other item gets a freshly
 * inflated list_row with icon, image, title, subtitle, description and an action button. Images
 * and buttons hand the item to listener classes that hold this adapter. A LoadMoreItem is drawn as
 * a load-more row that triggers a refresh when no load is running.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.component.MyGridImageView;
import cn.zhui.client2365032.view.CListFullView;

import java.util.ArrayList;

public final class FullViewAdapter extends BaseAdapter {
	/**
	 * Exposed so the listener classes can reach the list view through the adapter.
	 */
	final CListFullView listView;
	/**
	 * Starts as the view's own content list; getCount and getView read whichever list it holds.
	 */
	ArrayList items;
	/**
	 * Supplies the image loader, the default images and the strings, and starts activities for the
	 * image listeners.
	 */
	BaseActivity activity;
	private LayoutInflater inflater;

	FullViewAdapter(CListFullView paramCListFullView, BaseActivity paramBaseActivity) {
		this.listView = paramCListFullView;
		this.items = CListFullView.getContentItems(paramCListFullView);
		this.activity = paramBaseActivity;
		this.inflater = ((LayoutInflater) paramBaseActivity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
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
		ContentItem localContentItem = (ContentItem) this.items.get(paramInt);
		// A null item returns the recycled view as it is, which is null when nothing was recycled.
		if (localContentItem == null)
			return paramView;
		// set once the feed layout has been bound; otherwise the plain row layout is inflated below
		boolean feedBound = false;
		// A null feed or type 0 goes straight to the plain row. Type 1 breaks out without binding,
		// and any type other than 1 or 2 matches no case, so both of those also end in the plain
		// row.
		if ((localContentItem.feed != null)
				&& (localContentItem.feed.type != 0)) {
			switch (localContentItem.feed.type) {
			case 1:
				break;
			case 2:
				FeedViewHolder localFeedViewHolder;
				// Plain rows set no tag, so a recycled plain row is never reused here; instead the
				// feed layout is inflated and its child views are cached in a new holder.
				if ((paramView == null)
						|| (paramView.getTag() == null)
						|| (!(paramView.getTag() instanceof FeedViewHolder))) {
					localFeedViewHolder = new FeedViewHolder(this,
							(byte) 0);
					paramView = this.inflater.inflate(R.layout.feed_row,
							null);
					localFeedViewHolder.avatar = (ImageView) paramView
							.findViewById(R.id.feed_avatar);
					localFeedViewHolder.image = (ImageView) paramView
							.findViewById(R.id.feed_image);
					localFeedViewHolder.userName = (TextView) paramView
							.findViewById(R.id.feed_user);
					localFeedViewHolder.time = (TextView) paramView
							.findViewById(R.id.feed_time);
					localFeedViewHolder.text = (TextView) paramView
							.findViewById(R.id.feed_text);
					localFeedViewHolder.repostCount = (TextView) paramView
							.findViewById(R.id.feed_reposts);
					localFeedViewHolder.commentCount = (TextView) paramView
							.findViewById(R.id.feed_comments);
					localFeedViewHolder.retweetLayout = ((RelativeLayout) paramView
							.findViewById(R.id.feed_retweet_block));
					localFeedViewHolder.retweetUserName = (TextView) paramView
							.findViewById(R.id.feed_retweet_user);
					localFeedViewHolder.retweetText = (TextView) paramView
							.findViewById(R.id.feed_retweet_text);
					localFeedViewHolder.retweetImage = (ImageView) paramView
							.findViewById(R.id.feed_retweet_image);
					paramView.setTag(localFeedViewHolder);
				} else {
					localFeedViewHolder = (FeedViewHolder) paramView.getTag();
				}
				// Each text field is shown only when non-empty and is parsed as HTML. Visibility
				// is set both ways because a recycled holder may have hidden the field for an
				// earlier item.
				if (!localContentItem.feed.status.userName.equals("")) {
					localFeedViewHolder.userName.setVisibility(View.VISIBLE);
					localFeedViewHolder.userName.setText(Html
							.fromHtml(localContentItem.feed.status.userName));
				} else {
					localFeedViewHolder.userName.setVisibility(View.GONE);
				}
				if (!localContentItem.feed.status.time.equals("")) {
					localFeedViewHolder.time.setVisibility(View.VISIBLE);
					localFeedViewHolder.time.setText(Html
							.fromHtml(localContentItem.feed.status.time));
				} else {
					localFeedViewHolder.time.setVisibility(View.GONE);
				}
				if (!localContentItem.feed.status.text.equals("")) {
					localFeedViewHolder.text.setVisibility(View.VISIBLE);
					localFeedViewHolder.text.setText(Html
							.fromHtml(localContentItem.feed.status.text));
				} else {
					localFeedViewHolder.text.setVisibility(View.GONE);
				}
				// Each count is appended to a localized label, so a repost count of 12 shows as
				// the label followed by 12.
				localFeedViewHolder.repostCount.setText(this.activity
						.getString(R.string.repost_count_label)
						+ localContentItem.feed.status.repostCount);
				localFeedViewHolder.commentCount.setText(this.activity
						.getString(R.string.comment_count_label)
						+ localContentItem.feed.status.commentCount);
				if (!localContentItem.feed.status.avatarUrl.equals("")) {
					localFeedViewHolder.avatar.setVisibility(View.VISIBLE);
					// The avatar is requested square, at the pixel size DensityUtil gives for 32
					// dp.
					int i = DensityUtil.dip2px(this.activity,
							32.0F);
					this.activity.imageLoader.displayImage(this.activity,
							PageLoader.getImageUrl(this.activity,
									localContentItem.feed.status.avatarUrl, i,
									i), localFeedViewHolder.avatar,
							this.activity.defaultAvatar, 0, 0, null,
							0);
				} else {
					localFeedViewHolder.avatar.setVisibility(View.GONE);
				}
				// A retweet hides the main image and shows the retweet block, with its author as
				// "@name:", its text and its own image. Without a retweet the block is hidden and
				// the status's own image is shown if present.
				if (localContentItem.feed.status.retweeted != null) {
					localFeedViewHolder.retweetLayout.setVisibility(View.VISIBLE);
					localFeedViewHolder.image.setVisibility(View.GONE);
					localFeedViewHolder.retweetUserName.setText("@"
							+ localContentItem.feed.status.retweeted.userName
							+ ":");
					localFeedViewHolder.retweetText
							.setText(localContentItem.feed.status.retweeted.text);
					if (!localContentItem.feed.status.retweeted.imageUrl
							.equals("")) {
						localFeedViewHolder.retweetImage
								.setVisibility(View.VISIBLE);
						// Images are requested with a width taken from 150 dp and 0 for the
						// height.
						int i = DensityUtil.dip2px(
								this.activity, 150.0F);
						this.activity.imageLoader.displayImage(
								this.activity,
								PageLoader.getImageUrl(
										this.activity,
										localContentItem.feed.status.retweeted.imageUrl,
										i, 0),
								localFeedViewHolder.retweetImage,
								this.activity.defaultImage, 0, 0,
								null, 0);
						localFeedViewHolder.retweetImage
								.setClickable(true);
						// PrimaryImageClickListener opens the retweeted image's URL, while
						// SecondaryImageClickListener below opens the status's own image URL,
						// matching whichever image was drawn.
						localFeedViewHolder.retweetImage
								.setOnClickListener(new PrimaryImageClickListener(
										this,
										localContentItem));
					} else {
						localFeedViewHolder.retweetImage
								.setVisibility(View.GONE);
					}
				} else {
					localFeedViewHolder.retweetLayout.setVisibility(View.GONE);
					if (!localContentItem.feed.status.imageUrl.equals("")) {
						localFeedViewHolder.image.setVisibility(View.VISIBLE);
						int i = DensityUtil.dip2px(
								this.activity, 150.0F);
						this.activity.imageLoader.displayImage(
								this.activity,
								PageLoader.getImageUrl(
										this.activity,
										localContentItem.feed.status.imageUrl,
										i, 0),
								localFeedViewHolder.image,
								this.activity.defaultImage, 0, 0,
								null, 0);
						localFeedViewHolder.image
								.setClickable(true);
						localFeedViewHolder.image
								.setOnClickListener(new SecondaryImageClickListener(
										this,
										localContentItem));
					} else
						localFeedViewHolder.image
								.setVisibility(View.GONE);
				}
				feedBound = true;
				break;
			}
			// Only the feed layout takes this listener and colour; other feed types get a plain
			// row below.
			if (feedBound) {
				paramView.setOnTouchListener(new ItemTouchListener(this));
				paramView.setBackgroundColor(paramView.getResources().getColor(
						R.color.row_color_a));
			}
		}
		if (!feedBound) {
			PageLoader.log("微博列表 view new");
			// Plain rows are inflated on every call, with no recycling, so every field set below
			// starts from the layout's defaults rather than from an earlier item.
			paramView = this.inflater.inflate(R.layout.list_row, null);
			// The progress indicator is hidden and the icon shown for every plain row, load-more
			// rows included.
			paramView.findViewById(R.id.row_progress).setVisibility(View.GONE);
			paramView.findViewById(R.id.row_icon)
					.setVisibility(View.VISIBLE);
			// With an empty iconUrl the icon keeps whatever the layout gives it; otherwise it is
			// requested with sizes of 0 and 0.
			if (!localContentItem.iconUrl.equals("")) {
				ImageView localImageView1 = (ImageView) paramView
						.findViewById(R.id.row_icon);
				// The icon takes its loaded image's size.
				localImageView1.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
				localImageView1.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
				this.activity.imageLoader.displayImage(this.activity, PageLoader.getImageUrl(
						this.activity, localContentItem.iconUrl,
						0, 0), localImageView1,
						this.activity.defaultImage, 0, 0, null, 0);
			}
			// The thumbnail URL is built for 90 by 90, and a click opens the item through
			// ImageViewerClickListener; without an imageUrl the image view is hidden.
			if (!localContentItem.imageUrl.equals("")) {
				MyGridImageView localMyGridImageView = (MyGridImageView) paramView
						.findViewById(R.id.row_grid_image);
				localMyGridImageView.setVisibility(View.VISIBLE);
				this.activity.imageLoader.displayImage(this.activity, PageLoader.getImageUrl(
						this.activity, localContentItem.imageUrl,
						90, 90), localMyGridImageView,
						this.activity.defaultImage, 0, 0, null, 0);
				localMyGridImageView.setClickable(true);
				localMyGridImageView
						.setOnClickListener(new ImageViewerClickListener(this,
								localContentItem));
			} else {
				paramView.findViewById(R.id.row_grid_image)
						.setVisibility(View.GONE);
			}
			TextView localTextView = (TextView) paramView
					.findViewById(R.id.row_title);
			localTextView.setVisibility(View.VISIBLE);
			// The title is parsed as HTML in every case, unlike the subtitle and description,
			// which are hidden when null or empty.
			localTextView.setText(Html
					.fromHtml(localContentItem.title));
			if ((localContentItem.subtitle == null)
					|| (localContentItem.subtitle.equals(""))) {
				paramView.findViewById(R.id.row_subtitle)
						.setVisibility(View.GONE);
			} else {
				localTextView = (TextView) paramView
						.findViewById(R.id.row_subtitle);
				localTextView.setText(Html
						.fromHtml(localContentItem.subtitle));
				localTextView.setVisibility(View.VISIBLE);
			}
			if ((localContentItem.description == null)
					|| (localContentItem.description.equals(""))) {
				paramView.findViewById(R.id.row_description)
						.setVisibility(View.GONE);
			} else {
				localTextView = (TextView) paramView
						.findViewById(R.id.row_description);
				localTextView.setText(Html
						.fromHtml(localContentItem.description));
				localTextView.setVisibility(View.VISIBLE);
			}

			// count the actions that are not hidden
			int i = 0;
			for (int j = 0; j < localContentItem.actions.size(); j++)
				if (!((ActionItem) localContentItem.actions.get(j)).hidden)
					i++;
			Button localButton = (Button) paramView
					.findViewById(R.id.row_button);
			// Three or more visible actions show the button with an ExpandClickListener and the
			// layout's own text. Exactly one shows that action's title and binds it to
			// CListRemoveClickListener. Zero or two hide the button.
			if (i > 2) {
				localButton.setVisibility(View.VISIBLE);
				localButton
						.setOnClickListener(new ExpandClickListener(this,
								localContentItem));
			} else if (i == 1) {
				// Finds the first non-hidden action, which by the count above is the only one.
				for (int k = 0; k < localContentItem.actions.size(); k++)
					if (!((ActionItem) localContentItem.actions.get(k)).hidden) {
						localButton.setVisibility(View.VISIBLE);
						localButton
								.setText(((ActionItem) localContentItem.actions
										.get(k)).title);
						ActionItem localActionItem = (ActionItem) localContentItem.actions
								.get(k);
						localButton
								.setOnClickListener(new CListRemoveClickListener(
										this, localActionItem,
										localContentItem));
						break;
					}
			} else {
				localButton.setVisibility(View.GONE);
			}
			// RowTouchListener receives the position. Colours alternate by parity: positions 1 and
			// 3 get row_color_a, positions 0 and 2 get row_color_b.
			paramView.setOnTouchListener(new RowTouchListener(this, paramInt));
			if (paramInt % 2 == 1) {
				paramView.setBackgroundColor(paramView.getResources()
						.getColor(R.color.row_color_a));
			} else {
				paramView.setBackgroundColor(paramView.getResources()
						.getColor(R.color.row_color_b));
			}
		}
		// LoadMoreItem is checked for both layouts. While a load is running this branch binds
		// nothing, so the row gets no click listener here.
		if ((localContentItem instanceof LoadMoreItem)) {
			if (!CListFullView.isLoading(this.listView)) {
				((ImageView) paramView
						.findViewById(R.id.row_icon))
						.setImageResource(R.drawable.load_more_icon);
				TextView localTextView = (TextView) paramView
						.findViewById(R.id.row_title);
				localTextView.setVisibility(View.VISIBLE);
				localTextView.setText(Html
						.fromHtml(localContentItem.title));
				paramView.findViewById(R.id.row_subtitle)
						.setVisibility(View.GONE);
				paramView.setOnClickListener(new CListRefreshClickListener(
						this));
			}
		} else {
			// Every other item is made clickable and opens through FeedItemClickListener, which
			// replaces any listener left on a recycled feed view.
			paramView.setClickable(true);
			paramView.setOnClickListener(new FeedItemClickListener(this,
					localContentItem));
		}
		return paramView;
	}
}
