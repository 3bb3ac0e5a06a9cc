package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/** The accelerometer of the shake screen: a jolt on any axis past 15 m/s² starts a shake. */
public final class ShakeSensorListener implements SensorEventListener {
	private final ShakeViewHelper helper;

	public ShakeSensorListener(ShakeViewHelper helper) {
		this.helper = helper;
	}

	@Override
	public final void onSensorChanged(SensorEvent event) {
		for (float value : event.values)
			if (Math.abs(value) > 15) {
				helper.startShake();
				return;
			}
	}

	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
