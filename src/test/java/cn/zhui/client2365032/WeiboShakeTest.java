/*
 * Robolectric tests for pages opened through PersonPageTest.open: a page whose WebView shows HTML
 * from the server, the error and retry dialogs when such a page fails, and the shake view. The
 * shake test adds an accelerometer to the shadow SensorManager before the page is built. It then
 * sends synthetic jolts and checks the animation, the sound plays counted by the shadow SoundPool,
 * the result text, the server's shake count and the page the result opens.
 */
package cn.zhui.client2365032;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSoundPool;

import cn.zhui.client2365032.view.CShakeView;

public class WeiboShakeTest extends AppTestBase {
	@Test
	public void weiboPageShowsTheServersHtml() throws Exception {
		BaseActivity page = PersonPageTest.open(22, 52);
		// The content layout's first child is a frame, and that frame's first child is the
		// WebView.
		WebView web = (WebView) ((FrameLayout) page.contentLayout.getChildAt(0)).getChildAt(0);
		settle(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Har gow, siu mai"));
		assertEquals("Dim sum morning", page.titleBar.titleText.getText().toString());
	}

	@Test
	public void failedWeiboPageOffersRetryAndQuit() throws Exception {
		BaseActivity page = PersonPageTest.open(22, 59);
		AlertDialog error = latestDialog();
		assertEquals("No page 59", shadowOf(error).getMessage().toString());
		error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Retry must replace the error with a new dialog that is showing. Its negative Quit button
		// must finish the page.
		settle(() -> ShadowDialog.getLatestDialog() != error && ShadowDialog.getLatestDialog().isShowing());
		AlertDialog again = latestDialog();
		assertEquals("Quit", again.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		again.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		settle(page::isFinishing);
	}

	@Test
	public void shakePlaysAnimationAndSoundThenShowsTheServersShake() throws Exception {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// The accelerometer is added before open, so it is present when the shake view is built.
		shadowOf(sensors).addSensor(accelerometer);
		BaseActivity page = PersonPageTest.open(11, 61);
		CShakeView view = (CShakeView) page.contentLayout.getChildAt(0);
		ShadowSoundPool sound = shadowOf(CShakeView.getSoundPlayer(view).soundPool);
		// Values of 19, 2 and 9.8 on x, y and z make a strong jolt, and the same event is reused
		// for every shake.
		SensorEvent jolt = SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] { 19, 2, 9.8f }).build();
		shadowOf(sensors).sendSensorEventToListeners(jolt);
		assertEquals(CShakeView.getShakeAnimation(view), page.findViewById(R.id.shake_a).getAnimation());
		assertEquals(1, sound.getResourcePlaybacks(R.raw.shake).size());
		// A second jolt straight after the first must not play the sound again. After a second of
		// looper time and the first result, a third jolt must count: two plays in all, and a
		// server count of 2 for page 61.
		shadowOf(sensors).sendSensorEventToListeners(jolt);
		assertEquals(1, sound.getResourcePlaybacks(R.raw.shake).size());
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		TextView shown = page.findViewById(R.id.shake_result);
		settle(() -> shown.getVisibility() == View.VISIBLE);
		assertEquals("You found: a free coffee", shown.getText().toString());
		shadowOf(sensors).sendSensorEventToListeners(jolt);
		settle(() -> shown.getText().toString().equals("You found: Li Lei"));
		assertEquals(2, sound.getResourcePlaybacks(R.raw.shake).size());
		assertEquals(Integer.valueOf(2), server.shakes.get("61"));
		// Clicking the result must open a page titled Li Lei.
		shown.performClick();
		assertEquals("Li Lei", ModulePageTest.title(ModulePageTest.started(page)));
	}
}
