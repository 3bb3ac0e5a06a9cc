// Stand-in for the Baidu map SDK's location data (the SDK can't be had).
package com.baidu.mapapi.map;

public class LocationData {
	public double latitude;
	public double longitude;
	public float accuracy;
	public float direction;
}
