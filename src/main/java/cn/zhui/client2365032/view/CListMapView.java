/*
 * Shows one page of items as markers on a map, with a button at the top right that toggles
 * following the device's location. The constructor builds the map, its controller, a location
 * overlay and a location client. It registers resume, pause, save-state and destroy callbacks with
 * the activity and restores map state when the activity has saved state. It then loads page 1 on a
 * new thread, which posts marker setup or an error message back to this view's handler. The map
 * view and popup view are static, so all instances share them.
 */
package cn.zhui.client2365032.view;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;

import java.util.ArrayList;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.R;
import unnamed.*;

/**
 * A list page on a map: a marker for each item with coordinates (a tap shows its title, a second
 * runs its action), and a toggle that follows the device's location.
 */
public class CListMapView extends FrameLayout {
	private static MapView mapView;
	private static View popupView;
	private final BaseActivity activity;
	private final ActionItem request;
	private final Handler handler = new Handler();
	private final MapController mapController;
	private final LocationData locData = new LocationData();
	private final MyLocationOverlay locationOverlay;
	private final LocationClient locationClient;
	private final Button locateButton;
	private final ArrayList<OverlayItem> overlayItems = new ArrayList<OverlayItem>();
	private PoiOverlay poiOverlay;
	private volatile PageResult result;
	private int selectedIndex = -1;
	private boolean locating;

	public CListMapView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		request = item.copy();
		// Assigns the static field, so the map built by the newest instance replaces any earlier
		// one for every caller of getMapView and prepareLocation.
		mapView = new MapView(activity);
		addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mapController = mapView.getController();
		locationOverlay = new MyLocationOverlay(mapView);
		locationClient = new LocationClient(activity);
		locationClient.registerLocationListener(new MapLocationListener(this));
		locateButton = new Button(activity);
		locateButton.setText(R.string.my_location);
		// The button starts with the off background, matching locating being false.
		locateButton.setBackgroundResource(R.drawable.off);
		locateButton.setOnClickListener(new LocateToggleClickListener(this));
		addView(locateButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
		activity.resumeCallbacks.add(new MapResumeCallback(this));
		activity.pauseCallbacks.add(new MapPauseHelper(this)::pauseMap);
		activity.saveStateListeners.add(new MapSaveStateCallback(this));
		activity.destroyListeners.add(new MapDestroyCallback(this));
		// The state is restored on the constructing thread before the load thread starts.
		if (activity.savedState != null)
			new MapStateHelper(this).restoreMapState(activity.savedState);
		new Thread(this::load).start();
	}

	/** Loads the page; its markers are set up on the UI thread, a failure is shown. */
	private void load() {
		try {
			// Always page 1, because this view never requests further pages.
			result = PageLoader.loadPage(activity, request, "", 1, 0, request.extraParams);
			if (result.status.success) {
				// Both posts go to the same handler and run in order, so the markers are set up
				// before the activity is told the page loaded.
				handler.post(new MapSetupRunnable(this));
				// The lambda reads the result field when it runs, not a copy taken when it was
				// posted.
				handler.post(() -> activity.onPageLoaded(result));
			} else
				handler.post(() -> activity.showMessage(result.status.message));
		} catch (Exception e) {
			// String.valueOf turns a null exception message into the text "null" instead of
			// passing null on.
			handler.post(() -> activity.showMessage(String.valueOf(e.getMessage())));
		}
	}

	public static MapView getMapView() {
		return mapView;
	}

	public static View getPopupView() {
		return popupView;
	}

	public static void setPopupView(View view) {
		popupView = view;
	}

	public static BaseActivity getActivity(CListMapView view) {
		return view.activity;
	}

	public static Handler getHandler(CListMapView view) {
		return view.handler;
	}

	public static PageResult getResult(CListMapView view) {
		return view.result;
	}

	public static MapController getMapController(CListMapView view) {
		return view.mapController;
	}

	public static ArrayList<OverlayItem> getOverlayItems(CListMapView view) {
		return view.overlayItems;
	}

	public static PoiOverlay getPoiOverlay(CListMapView view) {
		return view.poiOverlay;
	}

	public static void setPoiOverlay(CListMapView view, PoiOverlay overlay) {
		view.poiOverlay = overlay;
	}

	/** The marker whose popup shows, or -1. */
	public static int getSelectedIndex(CListMapView view) {
		return view.selectedIndex;
	}

	public static void setSelectedIndex(CListMapView view, int index) {
		view.selectedIndex = index;
	}

	public static LocationData getLocData(CListMapView view) {
		return view.locData;
	}

	public static LocationClient getLocationClient(CListMapView view) {
		return view.locationClient;
	}

	public static MyLocationOverlay getLocationOverlay(CListMapView view) {
		return view.locationOverlay;
	}

	public static View getLocateButton(CListMapView view) {
		return view.locateButton;
	}

	public static boolean isLocating(CListMapView view) {
		return view.locating;
	}

	public static void setLocating(CListMapView view, boolean locating) {
		view.locating = locating;
	}

	/** The location overlay joins the map, once, showing the location data. */
	public static void prepareLocation(CListMapView view) {
		// The contains check keeps the overlay from being added twice on repeated calls. The
		// location data is bound only on that first add.
		if (!mapView.getOverlays().contains(view.locationOverlay)) {
			view.locationOverlay.setData(view.locData);
			mapView.getOverlays().add(view.locationOverlay);
		}
	}
}
