/*
 * Runs on the scheduler's thread each second and only posts a ProgressUpdateTask to the activity's
 * handler, where the player views are updated.
 */
package unnamed;

import cn.zhui.client2365032.MediaPlayerActivity;

/**
 * 进度条定时任务
 */
final class ProgressTimerTask implements Runnable {

	/**
	 * 父类引用
	 */
	final PlayerPreparedListener playerListener;

	/**
	 * 构造
	 * @param playerListener 电影准备完毕后回调
	 */
	ProgressTimerTask(final PlayerPreparedListener playerListener) {
		super();
		this.playerListener = playerListener;
	}

	@Override
	public void run() {
		MediaPlayerActivity.getHandler(this.playerListener.activity)
				.post(new ProgressUpdateTask(
						this));
	}
}
