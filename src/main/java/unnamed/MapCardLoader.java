/*
 * Fills the map card screen. It requests the map image for the card's location at the activity's
 * map width and height, copies the card's title, address, phone and description into their text
 * views, wires the dial button and sets the page title. It touches views directly, so it has to
 * run on the UI thread.
 */
package unnamed;

import cn.zhui.client2365032.MapCardActivity;

/**
 * 进入页面之后的初始化
 */
public final class MapCardLoader implements Runnable {

	/**
	 * 父类引用
	 */
	final MapCardActivity activity;

	/**
	 * 构造
	 * @param activity 父类引用
	 */
	public MapCardLoader(final MapCardActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {

		// PageLoader builds the image URL from the card location and map size, and the activity's
		// default image is passed alongside the target image view.
		this.activity.imageLoader.displayImage(this.activity,
				PageLoader.getMapImageUrl(this.activity, MapCardActivity
						.getCard(this.activity).location, MapCardActivity
						.getMapWidth(this.activity), MapCardActivity
						.getMapHeight(this.activity)), MapCardActivity
				.getMapImage(this.activity),
				this.activity.defaultImage, 0, 0, null, 0);

		MapCardActivity.getNameText(this.activity).setText(
				MapCardActivity.getCard(this.activity).title);
		MapCardActivity.getAddressText(this.activity).setText(
				MapCardActivity.getCard(this.activity).address);
		MapCardActivity.getPhoneText(this.activity).setText(
				MapCardActivity.getCard(this.activity).phone);
		MapCardActivity.getDescriptionText(this.activity).setText(
				MapCardActivity.getCard(this.activity).description);

		// MapCardDialListener receives this loader, so it can reach the activity and its card.
		MapCardActivity.getDialButton(this.activity)
				.setOnClickListener(new MapCardDialListener(this));

		this.activity.setPageTitle(
				MapCardActivity.getCard(this.activity).title, null);

	}
}
