// Stand-in for the Baidu map SDK's overlay (the SDK can't be had): something a MapView draws and offers taps to.
package com.baidu.mapapi.map;

import android.graphics.Canvas;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class Overlay {
	protected void draw(Canvas canvas, MapView mapView) {
	}

	public boolean onTap(GeoPoint point, MapView mapView) {
		return false;
	}
}
