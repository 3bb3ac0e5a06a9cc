package unnamed;

import cn.zhui.client2365032.main;

/** Hands the home screen to the pieces that act on it. */
public class ActivityHolder {
	public final main activity;

	public ActivityHolder(main activity) {
		this.activity = activity;
	}

	/** Colours and shows the splash, and schedules its hide. */
	public void showBackground() {
		main.getHandler(activity).post(new ShowBackgroundRunnable(this));
	}
}
