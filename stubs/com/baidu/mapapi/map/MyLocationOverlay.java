// Stand-in for the Baidu map SDK's my-location overlay (the SDK can't be had): draws a dot, with a
// circle of its accuracy, at the location data it was given.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MyLocationOverlay extends Overlay {
	private LocationData data;
	private boolean compass;

	public MyLocationOverlay(MapView mapView) {
	}

	public void setData(LocationData data) {
		this.data = data;
	}

	public void enableCompass() {
		compass = true;
	}

	public void disableCompass() {
		compass = false;
	}

	@Override
	protected void draw(Canvas canvas, MapView mapView) {
		if (data == null || data.latitude == 0 && data.longitude == 0)
			return;
		Point p = mapView.toPixels(new GeoPoint((int) (data.latitude * 1e6), (int) (data.longitude * 1e6)));
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(0x402060ff);
		canvas.drawCircle(p.x, p.y, Math.max(8, data.accuracy * mapView.pixelsPerMicrodegree() * 9), paint);
		paint.setColor(compass ? 0xff2060ff : 0xff808080);
		canvas.drawCircle(p.x, p.y, 8, paint);
	}
}
