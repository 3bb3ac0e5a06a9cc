// Stand-in for the Baidu map SDK's map controller (the SDK can't be had): moves and zooms its MapView.
package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setZoom(int zoom) {
		mapView.zoom = Math.max(3, Math.min(19, zoom));
		mapView.refresh();
	}

	public void setCenter(GeoPoint point) {
		mapView.center = point;
		mapView.refresh();
	}

	public void enableClick(boolean on) {
		mapView.setClickable(on);
	}

	/** Moves at once (no animation here), then sends message, as the SDK does once it arrives. */
	public void animateTo(GeoPoint point, Message message) {
		setCenter(point);
		if (message != null)
			message.sendToTarget();
	}
}
