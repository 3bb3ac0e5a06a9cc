/*
 * Groups a feed row's views, including the retweet block, into one holder; the constructor ignores
 * its arguments and sets nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The views of a feed row. */
final class FeedViewHolder {
	ImageView avatar, image, retweetImage;
	TextView userName, time, text, repostCount, commentCount, retweetUserName, retweetText;
	RelativeLayout retweetLayout;

	FeedViewHolder(FullViewAdapter adapter, byte unused) {
	}
}
