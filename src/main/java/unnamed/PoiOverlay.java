/*
 * Map overlay of markers for the result's content items that have coordinates. The constructor
 * converts each item's coordinates, appends an overlay item to the view's shared list and records
 * the item in shown, keeping the two in step. A first tap on a marker moves the popup onto it,
 * shows its title and selects it. A second tap on the selected marker runs the item's default
 * action, or its first action when none is marked default. Tapping the map hides the popup.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import cn.zhui.client2365032.MapCardActivity;
import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public final class PoiOverlay extends ItemizedOverlay {

	public PoiOverlay(CListMapView view, Drawable marker, ArrayList items, MapView mapView) {
		super(marker, mapView);
		this.view = view;
		this.items = items;
		// points has one slot per item. An item with an empty latitude or longitude leaves its
		// slot null and adds no overlay item; shown holds the items in overlay order.
		points = new GeoPoint[items.size()];

		for (int i = 0; i < points.length; i++) {
			if (((ContentItem) items.get(i)).data.mapItem.latitude.equals("") || ((ContentItem) items.get(i)).data.mapItem.longitude.equals(""))
				continue;
			points[i] = new GeoPoint((int) (Double.parseDouble(((ContentItem) items.get(i)).data.mapItem.latitude) * 1E6),
			(int) (Double.parseDouble(((ContentItem) items.get(i)).data.mapItem.longitude) * 1E6));
			CListMapView.getOverlayItems(view).add(new OverlayItem(points[i], "", ""));
			shown.add((ContentItem) items.get(i));
		}
	}

	@Override
	protected final boolean onTap(int i) {
		// a second tap on the already selected marker runs its action
		if (CListMapView.getSelectedIndex(view) == i) {

			// The tapped index equals the selected index here, so this is the tapped item.
			ContentItem item = shown.get(CListMapView.getSelectedIndex(view));
			if (item.actions != null && item.actions.size() > 0) {
				ActionItem action = item.actions.get(0);
				for (int j = 0; j < item.actions.size(); j++) {
					if (item.actions.get(j).isDefault) {
						action = item.actions.get(j);
						break;
					}
				}
				if (action != null) {
					// The selection is cleared before the action runs, so the next tap on this
					// marker shows the popup again.
					CListMapView.setSelectedIndex(view, -1);

					// Action type 16 opens MapCardActivity with the item's map data in a bundle
					// instead of going through the dispatcher.
					if (action.actionType == 16) {
						Intent intent = new Intent(CListMapView.getActivity(view), MapCardActivity.class);
						intent.putExtra("isExtends", true);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						Bundle bundle = new Bundle();
						bundle.putSerializable("mapitem", item.data.mapItem);
						intent.putExtras(bundle);
						CListMapView.getActivity(view).startActivity(intent);
					} else
						ActionDispatcher.runAction(CListMapView.getActivity(view), action, null);
				}
			}
		} else {
			// First tap on a marker: the popup is anchored at that marker's point and filled with
			// the matching item's title.
			GeoPoint p = ((OverlayItem) CListMapView.getOverlayItems(view).get(i)).getPoint();
			CListMapView.getMapView().updateViewLayout(CListMapView.getPopupView(), new MapView.LayoutParams(
			LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, p, 1));
			CListMapView.getPopupView().setVisibility(View.VISIBLE);
			titleView = (TextView) CListMapView.getPopupView().findViewById(R.id.title);
			titleView.setText(shown.get(i).data.mapItem.title);

			CListMapView.setSelectedIndex(view, i);
		}
		return true;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public final boolean onTap(GeoPoint pt, MapView mapView) {
		CListMapView.getPopupView().setVisibility(View.GONE);
		// The popup is hidden first, then the base overlay handles the tap as usual.
		return super.onTap(pt, mapView);
	}

	private ArrayList items;
	private final ArrayList<ContentItem> shown = new ArrayList<ContentItem>();
	private GeoPoint[] points;
	private CListMapView view;
	private TextView titleView;
}
