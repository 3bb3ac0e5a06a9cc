// Stand-in for the Baidu location SDK's fix (the SDK can't be had).
package com.baidu.location;

public class BDLocation {
	private final double latitude, longitude;
	private final float radius, direction;

	public BDLocation(double latitude, double longitude, float radius, float direction) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.radius = radius;
		this.direction = direction;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public float getRadius() {
		return radius;
	}

	public float getDerect() {
		return direction;
	}
}
