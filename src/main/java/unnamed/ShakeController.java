/*
 * Handles one shake gesture for a CShakeView and does nothing while the view is busy. When the
 * hint view is gone it shows the result directly. Otherwise it plays the shake animation on the
 * sub-view chosen by the shake type and resets the shake. It then hides the indicator and plays
 * the sound stored under key 1.
 */
package unnamed;

import android.media.AudioManager;
import android.view.View;

import cn.zhui.client2365032.view.CShakeView;

public class ShakeController {	
	public final CShakeView view;
	public ShakeController(CShakeView view) {
		this.view = view;
	}
	public void shake() {
		if (!CShakeView.isBusy(view)) {
			if (CShakeView.getHintView(view).getVisibility() == View.GONE) {
				view.showDirectly();
			} else {
				// Types other than 11, 12, 18 and 19 animate nothing but still reach resetShake.
				switch (CShakeView.getShakeType(view)) {
				case 11:
					CShakeView.getViewA(view).startAnimation(CShakeView.getShakeAnimation(view));
					break;
				case 12:
					CShakeView.getViewB(view).startAnimation(CShakeView.getShakeAnimation(view));
					break;
				case 18:
					CShakeView.getViewC(view).startAnimation(CShakeView.getShakeAnimation(view));
					break;
				case 19:
					CShakeView.getViewD(view).startAnimation(CShakeView.getShakeAnimation(view));
					break;
				}
				view.resetShake();
			}
			CShakeView.getIndicator(view).setVisibility(View.INVISIBLE);
			
			SoundPlayer soundPlayer = CShakeView.getSoundPlayer(view);
			float streamVolumeCurrent = soundPlayer.audioManager.getStreamVolume( AudioManager.STREAM_MUSIC);
			float playLimit = soundPlayer.audioManager.getStreamMaxVolume( AudioManager.STREAM_MUSIC);
			// The ratio lies between 0 and 1. For example, music volume 6 out of a maximum of 15
			// plays at 0.4 on both channels, once, at normal rate.
			float volumnRatio = streamVolumeCurrent/playLimit;
			soundPlayer.soundPool.play((Integer)soundPlayer.soundMap.get(1), volumnRatio, volumnRatio, 1, 0, 1f);
		}
	}
}
