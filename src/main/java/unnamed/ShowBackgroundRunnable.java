package unnamed;

import android.view.View;

import cn.zhui.client2365032.main;

final class ShowBackgroundRunnable implements Runnable {
	private ActivityHolder holder;
	
	ShowBackgroundRunnable(ActivityHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void run() {
		// Colours and shows the splash, then schedules its hide after the
		// configured splash duration.
		main.getSplashView(holder.activity).setBackgroundColor(main.getConfig(holder.activity).splash.backgroundColor);
		main.getSplashView(holder.activity).setVisibility(View.VISIBLE);
		main.getHandler(holder.activity).postDelayed(main.getHideSplashRunnable(holder.activity),
				main.getConfig(holder.activity).splash.duration);
	}
}
