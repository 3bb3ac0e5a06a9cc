// Stand-in for the Baidu map SDK's map view (the SDK can't be had): a plain ViewGroup that holds its
// overlays and child views and draws them on a blank map around its centre (no tiles). A child's
// LayoutParams point places it with its bottom centre there; a tap goes to the overlays as a point.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup {
	private final ArrayList<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController(this);
	GeoPoint center = new GeoPoint(0, 0);
	int zoom = 12;

	public MapView(Context context) {
		super(context);
		setWillNotDraw(false);
		setBackgroundColor(0xffe8e4d8);
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	/**
	 * Ignores the flag in this stub, so no zoom buttons ever appear, unlike the Baidu SDK, whose
	 * built-in zoom controls show on the map when it is true.
	 */
	public void setBuiltInZoomControls(boolean on) {
	}

	public void refresh() {
		requestLayout();
		invalidate();
	}

	/**
	 * Does nothing in this stub, as there is no map rendering to pause or resume, unlike the Baidu
	 * SDK, where the activity's onPause and onResume must be passed on to the view.
	 */
	public void onPause() {
	}

	public void onResume() {
	}

	public void destroy() {
		overlays.clear();
		removeAllViews();
	}

	public void onSaveInstanceState(Bundle state) {
		state.putIntArray("mapview", new int[] { center.getLatitudeE6(), center.getLongitudeE6(), zoom });
	}

	public void onRestoreInstanceState(Bundle state) {
		int[] saved = state.getIntArray("mapview");
		if (saved != null) {
			center = new GeoPoint(saved[0], saved[1]);
			zoom = saved[2];
		}
	}

	/** Pixels per microdegree at the zoom level: 256 pixels show the whole world at level 0. */
	float pixelsPerMicrodegree() {
		return 256f * (1 << zoom) / 360e6f;
	}

	Point toPixels(GeoPoint p) {
		return new Point(getWidth() / 2 + Math.round((p.getLongitudeE6() - center.getLongitudeE6()) * pixelsPerMicrodegree()),
				getHeight() / 2 - Math.round((p.getLatitudeE6() - center.getLatitudeE6()) * pixelsPerMicrodegree()));
	}

	GeoPoint fromPixels(float x, float y) {
		return new GeoPoint(center.getLatitudeE6() - Math.round((y - getHeight() / 2) / pixelsPerMicrodegree()),
				center.getLongitudeE6() + Math.round((x - getWidth() / 2) / pixelsPerMicrodegree()));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP)
			for (int i = overlays.size() - 1; i >= 0; i--)
				if (overlays.get(i).onTap(fromPixels(event.getX(), event.getY()), this))
					break;
		return true;
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			GeoPoint at = child.getLayoutParams() instanceof LayoutParams ? ((LayoutParams) child.getLayoutParams()).point : null;
			Point p = at == null ? new Point(child.getMeasuredWidth() / 2, child.getMeasuredHeight()) : toPixels(at);
			child.layout(p.x - child.getMeasuredWidth() / 2, p.y - child.getMeasuredHeight(), p.x + (child.getMeasuredWidth() + 1) / 2, p.y);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (Overlay overlay : new ArrayList<Overlay>(overlays))
			overlay.draw(canvas, this);
	}

	public static class LayoutParams extends ViewGroup.LayoutParams {
		public GeoPoint point;
		public int align;

		public LayoutParams(int width, int height, GeoPoint point, int align) {
			super(width, height);
			this.point = point;
			this.align = align;
		}
	}
}
