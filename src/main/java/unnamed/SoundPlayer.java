/*
 * Prepares the shake sound. A SoundPool with at most two streams loads the raw shake resource, and
 * soundMap keeps the returned sound id under key 1.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;

import cn.zhui.client2365032.R;

/** The shake screen's sounds: the shake sound is loaded under key 1. */
public class SoundPlayer {
	public AudioManager audioManager;
	public SoundPool soundPool;
	public Map<Integer, Integer> soundMap = new HashMap<Integer, Integer>();

	public SoundPlayer(Context context) {
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		soundPool = new SoundPool.Builder().setMaxStreams(2).build();
		// load returns at once; the sound can be played only after loading finishes.
		soundMap.put(1, soundPool.load(context, R.raw.shake, 1));
	}
}
