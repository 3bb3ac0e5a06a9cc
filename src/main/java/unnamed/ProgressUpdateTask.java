/*
 * Updates the time text and the progress bar from the player's position and duration. It does
 * nothing while the player is not playing.
 */
package unnamed;

import cn.zhui.client2365032.MediaPlayerActivity;

/**
 * 进度条更新Task
 */
final class ProgressUpdateTask implements Runnable {

	/**
	 * 父类引用
	 */
	private ProgressTimerTask timerTask;

	/**
	 * 构造
	 * @param timerTask 父类引用
	 */
	ProgressUpdateTask(final ProgressTimerTask timerTask) {
		super();
		this.timerTask = timerTask;
	}

	@Override
	public void run() {
		if (MediaPlayerActivity.getMediaPlayer(this.timerTask.playerListener.activity)
				.isPlaying()) {
			// The position is held as a float so that the ratio below is computed in floating
			// point.
			final float progress = MediaPlayerActivity.getMediaPlayer(this.timerTask.playerListener.activity)
					.getCurrentPosition();
			final int totalLength = MediaPlayerActivity.getMediaPlayer(
					this.timerTask.playerListener.activity).getDuration();
			// formatTime renders the position and the duration, joined by " / ".
			MediaPlayerActivity.getTimeText(this.timerTask.playerListener.activity)
					.setText(
							MediaPlayerActivity.formatTime(
									(int) progress)
									+ " / "
									+ MediaPlayerActivity.formatTime(totalLength));
			// For example, position 30000 of 120000 ms with a bar maximum of 100 gives 0.25 * 100
			// = 25.
			MediaPlayerActivity.getProgressBar(this.timerTask.playerListener.activity)
					.setProgress(
							(int) (progress / totalLength * MediaPlayerActivity.getProgressBar(
									this.timerTask.playerListener.activity).getMax()));
		}
	}

}
