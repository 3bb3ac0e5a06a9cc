// Stand-in for the Baidu map SDK's marker overlay (the SDK can't be had): draws its marker at each
// item's point; a tap on the map within a marker's bounds goes to onTap(index).
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay extends Overlay {
	private final Drawable marker;
	private final ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();

	public ItemizedOverlay(Drawable marker, MapView mapView) {
		this.marker = marker;
	}

	public void addItem(List<OverlayItem> list) {
		items.addAll(list);
	}

	protected boolean onTap(int index) {
		return false;
	}

	@Override
	public boolean onTap(GeoPoint point, MapView mapView) {
		Point tap = mapView.toPixels(point);
		for (int i = items.size() - 1; i >= 0; i--) {
			Point p = mapView.toPixels(items.get(i).getPoint());
			// the marker stands with its bottom centre on the point
			if (Math.abs(tap.x - p.x) <= marker.getIntrinsicWidth() / 2 && tap.y <= p.y && tap.y >= p.y - marker.getIntrinsicHeight())
				return onTap(i);
		}
		return false;
	}

	@Override
	protected void draw(Canvas canvas, MapView mapView) {
		for (OverlayItem item : items) {
			Point p = mapView.toPixels(item.getPoint());
			marker.setBounds(p.x - marker.getIntrinsicWidth() / 2, p.y - marker.getIntrinsicHeight(), p.x + marker.getIntrinsicWidth() / 2, p.y);
			marker.draw(canvas);
		}
	}
}
