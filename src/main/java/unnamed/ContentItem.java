package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A list row the server sends (element ContentItem): texts, images, actions, and optional parts
 * sent as child elements: a feed status (Feed), a promo card (ActivityInfo) and a place (ContentData, whose MapItem a map shows and whose card it opens).
 */
public class ContentItem implements Serializable {
	public String title = "";
	public String subtitle = "";
	public String description = "";
	public String iconUrl = "";
	public String imageUrl = "";
	public String sourceId = "";
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	public Feed feed;
	public ActivityInfo activityInfo;
	public ContentData data;

	/** type 2 shows the row as a feed status. */
	public static class Feed implements Serializable {
		public int type;
		public FeedStatus status;
	}

	/** A status: its user, text, image and counts; a repost holds the original as retweeted. */
	public static class FeedStatus implements Serializable {
		public String userName = "";
		public String time = "";
		public String text = "";
		public String avatarUrl = "";
		public String imageUrl = "";
		public int repostCount;
		public int commentCount;
		public FeedStatus retweeted;
	}

	/** type 1 shows the item as a promo card. */
	public static class ActivityInfo implements Serializable {
		public int type;
		public ActivityDetail detail;
	}

	public static class ActivityDetail implements Serializable {
		public String imageUrl = "";
		public String title = "";
		public String price = "";
		public String markPrice = "";
	}

	public static class ContentData implements Serializable {
		public int type;
		public MapItem mapItem;
	}

	public static class MapItem implements Serializable {
		public String latitude = "";
		public String longitude = "";
		public String title = "";
		/** What the place card shows: its map around location, and the place's details. */
		public String location = "";
		public String address = "";
		public String phone = "";
		public String description = "";
	}
}
