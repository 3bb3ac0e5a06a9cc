/*
 * Shows a shake picture picked by the item's type and listens to the accelerometer whenever the
 * view is attached to a window. The sensor listener gets a ShakeViewHelper built on this view, and
 * a ShakeController is also given this view; both reach its state through the static accessors at
 * the end. resetShake waits out the animation and then calls showDirectly. showDirectly loads the
 * shake's result on a worker thread and shows its text in the indicator on the UI thread. The busy
 * flag is set when either method starts and cleared only after that result is shown.
 */
package cn.zhui.client2365032.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.R;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.PageLoader;
import unnamed.PageResult;
import unnamed.ShakeController;
import unnamed.ShakeSensorListener;
import unnamed.ShakeViewHelper;
import unnamed.SoundPlayer;

/**
 * The shake screen: a shake of the phone (its accelerometer) plays the shake animation on the
 * picture of the screen's shake type (11, 12, 18, 19) and the shake sound, then shows what the
 * server gives for the shake; a tap on that runs its action. A shake while one runs does nothing.
 */
public class CShakeView extends LinearLayout {
	private final BaseActivity activity;
	private final ActionItem item;
	private final Handler handler = new Handler();
	private final View hintView, viewA, viewB, viewC, viewD;
	private final TextView indicator;
	private final Animation shakeAnimation;
	private final SoundPlayer soundPlayer;
	private final ShakeController shakeController;
	private final SensorManager sensorManager;
	private final ShakeSensorListener sensorListener;
	/**
	 * Set by resetShake and showDirectly; cleared on the UI thread once a result or error text is
	 * shown.
	 */
	private boolean busy;
	/**
	 * Null until a load has succeeded; an exception leaves it null, so tapping the indicator then
	 * does nothing.
	 */
	private PageResult result;

	public CShakeView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.item = item;
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		inflate(activity, R.layout.cshake_view, this);
		hintView = findViewById(R.id.shake_hint);
		viewA = findViewById(R.id.shake_a);
		viewB = findViewById(R.id.shake_b);
		viewC = findViewById(R.id.shake_c);
		viewD = findViewById(R.id.shake_d);
		indicator = findViewById(R.id.shake_result);
		// Type 12 picks B, 18 picks C and 19 picks D; any other type, 11 included, falls back to
		// A.
		View picture = item.type == 12 ? viewB : item.type == 18 ? viewC : item.type == 19 ? viewD : viewA;
		picture.setVisibility(VISIBLE);
		// Swings from -20 to +20 degrees about the view's centre. Each pass takes 150 ms, and
		// reverse mode with 5 repeats gives 6 passes, or 900 ms in all.
		shakeAnimation = new RotateAnimation(-20, 20, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		shakeAnimation.setDuration(150);
		shakeAnimation.setRepeatCount(5);
		shakeAnimation.setRepeatMode(Animation.REVERSE);
		soundPlayer = new SoundPlayer(activity);
		shakeController = new ShakeController(this);
		sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		sensorListener = new ShakeSensorListener(new ShakeViewHelper(this));
		// Runs only the first of the result's actions; with no result or an empty action list the
		// tap is ignored.
		indicator.setOnClickListener(v -> {
			if (result != null && !result.actions.isEmpty())
				ActionDispatcher.runAction(activity, result.actions.get(0), null);
		});
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Registering on attach and unregistering on detach ties sensor delivery to the view's
		// time on screen.
		sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
	}

	@Override
	protected void onDetachedFromWindow() {
		sensorManager.unregisterListener(sensorListener);
		super.onDetachedFromWindow();
	}

	/** Once the shake animation has played, shows what the shake gives. */
	public void resetShake() {
		busy = true;
		// The delay is 150 × (5 + 1) = 900 ms, the animation's full length, so the result shows up
		// just as the swing ends.
		handler.postDelayed(this::showDirectly, shakeAnimation.getDuration() * (shakeAnimation.getRepeatCount() + 1));
	}

	/** Asks the server what this shake gives and shows it; the hint stays hidden from now on. */
	public void showDirectly() {
		busy = true;
		hintView.setVisibility(GONE);
		// The server call runs off the UI thread; its outcome is copied into effectively final
		// locals so the posted lambda can capture them.
		new Thread(() -> {
			PageResult page = null;
			String text;
			try {
				page = PageLoader.loadShake(activity, item);
				// On success the page title is shown; otherwise the server's status message is
				// shown.
				text = page.status.success ? page.title : page.status.message;
			} catch (Exception e) {
				text = e.getMessage();
			}
			PageResult shown = page;
			String message = text;
			// View fields are written only on the handler's thread, which is the thread that built
			// this view.
			handler.post(() -> {
				result = shown;
				indicator.setText(message);
				indicator.setVisibility(VISIBLE);
				busy = false;
			});
		}).start();
	}

	/**
	 * Static accessors that let the helper types, which get this view, read its state.
	 */
	public static boolean isBusy(CShakeView v) { return v.busy; }
	public static View getHintView(CShakeView v) { return v.hintView; }
	public static int getShakeType(CShakeView v) { return v.item.type; }
	public static View getViewA(CShakeView v) { return v.viewA; }
	public static View getViewB(CShakeView v) { return v.viewB; }
	public static View getViewC(CShakeView v) { return v.viewC; }
	public static View getViewD(CShakeView v) { return v.viewD; }
	public static Animation getShakeAnimation(CShakeView v) { return v.shakeAnimation; }
	public static View getIndicator(CShakeView v) { return v.indicator; }
	public static SoundPlayer getSoundPlayer(CShakeView v) { return v.soundPlayer; }
	public static ShakeController getShakeController(CShakeView v) { return v.shakeController; }
}
