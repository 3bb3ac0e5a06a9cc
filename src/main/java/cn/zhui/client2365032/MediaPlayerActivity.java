/*
 * Plays the media URI from the starting intent in a MediaPlayer that draws onto the layout's
 * SurfaceView. onCreate links each control to a listener class, sets the data source and starts
 * asynchronous preparation; PlayerPreparedListener gets this activity for when preparation ends.
 * The static getters let those listeners reach the player, the views, a handler for posting to the
 * UI thread and a scheduler for timed work. onDestroy stops the scheduler and then releases the
 * player.
 */
package cn.zhui.client2365032;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.*;

/** Plays the video or audio the starting VIEW intent names, with play/pause, a seek bar and a timer. */
public class MediaPlayerActivity extends Activity implements SurfaceHolder.Callback {
	private final MediaPlayer mediaPlayer = new MediaPlayer();
	private final Handler handler = new Handler();
	/**
	 * The one worker thread is a daemon named "media-progress", so it does not keep the JVM from
	 * exiting.
	 */
	private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
		Thread t = new Thread(r, "media-progress");
		t.setDaemon(true);
		return t;
	});
	private ImageView playButton;
	private View loadingView;
	private TextView timeText, titleText;
	private SeekBar seekBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.media_player);
		playButton = (ImageView) findViewById(R.id.media_play);
		loadingView = findViewById(R.id.media_loading);
		timeText = (TextView) findViewById(R.id.media_time);
		titleText = (TextView) findViewById(R.id.media_title);
		seekBar = (SeekBar) findViewById(R.id.media_seek);
		playButton.setOnClickListener(new PlayPauseListener(this));
		findViewById(R.id.media_back).setOnClickListener(new BackClickListener(this));
		seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
		((SurfaceView) findViewById(R.id.media_surface)).getHolder().addCallback(this);
		mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(this));
		try {
			// The URI is passed as its string form; prepareAsync returns at once, and preparation
			// ends through the prepared listener.
			mediaPlayer.setDataSource(String.valueOf(getIntent().getData()));
			mediaPlayer.prepareAsync();
		} catch (Exception e) {
			// A failure from setDataSource or prepareAsync is shown as a long toast with its
			// message, and the player stays unprepared.
			Toast.makeText(this, getString(R.string.error_load) + ": " + e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onDestroy() {
		// shutdownNow interrupts running tasks and drops queued ones before the player is released
		// below.
		scheduler.shutdownNow();
		mediaPlayer.release();
		super.onDestroy();
	}

	public void surfaceCreated(SurfaceHolder holder) {
		// Video has no surface to draw on until this callback attaches the holder.
		mediaPlayer.setDisplay(holder);
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	/** ms as mm:ss. */
	public static String formatTime(int ms) {
		// For 125000 ms, minutes are 125000 / 60000 = 2 and seconds are 125 % 60 = 5, giving
		// "02:05"; minutes do not wrap at an hour, so 3725000 ms gives "62:05".
		return String.format("%02d:%02d", ms / 60000, ms / 1000 % 60);
	}

	public static MediaPlayer getMediaPlayer(MediaPlayerActivity activity) {
		return activity.mediaPlayer;
	}

	public static ImageView getPlayButton(MediaPlayerActivity activity) {
		return activity.playButton;
	}

	public static View getLoadingView(MediaPlayerActivity activity) {
		return activity.loadingView;
	}

	public static TextView getTimeText(MediaPlayerActivity activity) {
		return activity.timeText;
	}

	public static TextView getTitleText(MediaPlayerActivity activity) {
		return activity.titleText;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity) {
		return activity.scheduler;
	}

	public static Handler getHandler(MediaPlayerActivity activity) {
		return activity.handler;
	}

	public static SeekBar getProgressBar(MediaPlayerActivity activity) {
		return activity.seekBar;
	}
}
