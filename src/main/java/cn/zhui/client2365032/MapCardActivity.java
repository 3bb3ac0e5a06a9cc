/*
 * Holds one place card and the views that show it. The card comes from the serializable "mapitem"
 * extra; MapCardView builds the layout and hands its views back through the static setters.
 * refreshCard then runs MapCardLoader on the UI thread to fill them. The static getter and setter
 * pairs are how outside classes reach the private fields.
 */
package cn.zhui.client2365032;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ContentItem;
import unnamed.MapCardLoader;
import unnamed.MapCardView;

/** A place's card (the "mapitem" a map marker sent): its map, name, address, phone and description; the phone dials. */
public class MapCardActivity extends BaseActivity {
	private ContentItem.MapItem card;
	private ImageView mapImage;
	private TextView nameText, addressText, descriptionText, phoneText;
	private RelativeLayout dialButton;

	@Override
	public View createContentView(Intent intent) {
		// A missing extra falls back to an empty MapItem, so getCard does not return null once the
		// content view is created.
		card = (ContentItem.MapItem) intent.getSerializableExtra("mapitem");
		if (card == null)
			card = new ContentItem.MapItem();
		return new MapCardView(this, this);
	}

	/** Shows the card on the UI thread. */
	public static void refreshCard(MapCardActivity a) {
		// runOnUiThread runs the loader at once when called on the UI thread; otherwise it posts
		// the loader there.
		a.runOnUiThread(new MapCardLoader(a));
	}

	public static ContentItem.MapItem getCard(MapCardActivity a) {
		return a.card;
	}

	public static int getMapWidth(MapCardActivity a) {
		// The map image is as wide as the screen, using screenWidth from BaseActivity.
		return a.screenWidth;
	}

	public static int getMapHeight(MapCardActivity a) {
		// Half the width gives a 2:1 image; a 720-pixel-wide screen gives 360 pixels high.
		return a.screenWidth / 2;
	}

	public static ImageView getMapImage(MapCardActivity a) {
		return a.mapImage;
	}

	public static void setImageView(MapCardActivity a, ImageView view) {
		a.mapImage = view;
	}

	public static TextView getNameText(MapCardActivity a) {
		return a.nameText;
	}

	public static void setNameView(MapCardActivity a, TextView view) {
		a.nameText = view;
	}

	public static TextView getAddressText(MapCardActivity a) {
		return a.addressText;
	}

	public static void setAddressText(MapCardActivity a, TextView view) {
		a.addressText = view;
	}

	public static TextView getDescriptionText(MapCardActivity a) {
		return a.descriptionText;
	}

	public static void setDescView(MapCardActivity a, TextView view) {
		a.descriptionText = view;
	}

	public static TextView getPhoneText(MapCardActivity a) {
		return a.phoneText;
	}

	public static void setPhoneText(MapCardActivity a, TextView view) {
		a.phoneText = view;
	}

	public static View getDialButton(MapCardActivity a) {
		return a.dialButton;
	}

	public static void setDialButton(MapCardActivity a, RelativeLayout view) {
		a.dialButton = view;
	}
}
