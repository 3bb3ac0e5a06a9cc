package unnamed;

import android.view.View;

import cn.zhui.client2365032.main;

final class IconClickListener implements View.OnClickListener {
	private IconLoadTask task;
	
	IconClickListener(IconLoadTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(View v) {
		// An empty list makes the click do nothing; otherwise the pending splash hide is cancelled
		// and the splash hidden.
		if (task.items.size() > 0) {
			main.getHandler(task.activity)
					.removeCallbacks(main.getHideSplashRunnable(task.activity));
			main.getSplashView(task.activity).setVisibility(View.GONE);
			ActionItem action = (ActionItem) task.items.get(0);
			
			ActionDispatcher.runAction(task.activity, action, null);
		}
	}

};
