/*
 * When the media player is ready, it hides the loading view, shows the time text, sets the title
 * and starts playback. It then schedules ProgressTimerTask on the activity's scheduler.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.zhui.client2365032.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

/**
 * 电影准备完毕后回调
 */
public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {

	/**
	 * 父类引用
	 */
	final MediaPlayerActivity activity;

	/**
	 * 构造
	 * @param activity 电影播放类
	 */
	public PlayerPreparedListener(final MediaPlayerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onPrepared(final MediaPlayer mp) {
		MediaPlayerActivity.getLoadingView(this.activity).setVisibility(View.GONE);
		MediaPlayerActivity.getTimeText(this.activity).setVisibility(View.VISIBLE);
		MediaPlayerActivity.getTitleText(this.activity).setText("film");

		mp.start();

		// With a delay of 1000 and a period of 1000 ms, the first tick comes one second after
		// start and then once every second.
		MediaPlayerActivity.getScheduler(this.activity).scheduleAtFixedRate(
				new ProgressTimerTask(this), 1000, 1000,
				TimeUnit.MILLISECONDS);
	}


}
