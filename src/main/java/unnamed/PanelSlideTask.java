/*
 * Slides the activity's side panel by a total distance in moves of a signed step size. The
 * background thread only publishes each step number, the UI thread makes each move, and the
 * animating flag stays set from before the first move until after the last.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.zhui.client2365032.BaseActivity;

/**
 * Slides the activity's side panel by a total amount in steps of a fixed size.
 */
public final class PanelSlideTask extends AsyncTask
{
	private BaseActivity activity;
	
	public PanelSlideTask(BaseActivity act)
	{
		super();
		activity = act;
	}
	@Override
	protected Object doInBackground(Object... params) {
		Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
		Integer[] pa = (Integer[])params;
		// The step count is rounded up: a total of 100 with a step of -30 gives 3 full steps plus
		// 1 for the 10 left over.
		int count = pa[0] / Math.abs(pa[1]);
		if (pa[0] % Math.abs(pa[1]) != 0)
			count += 1;
		for (int i = 0; i < count; i ++)
			publishProgress(new Integer[]{pa[0], pa[1], i + 1});
		return null;

	}

	@Override
	protected void onPostExecute(Object result) {
		BaseActivity.setAnimating(activity, false);
		super.onPostExecute((Void)result);
	}

	@Override
	protected void onProgressUpdate(Object[] values) {
		Integer[] pa = (Integer[])values;
		// On step 4 of that example, remain is -20, so p is -10 and the moves add up to -100.
		int remain = pa[0] - Math.abs(pa[1]) * pa[2];
		int p;
		// the last step only covers what is left of the total
		if (pa[1] < 0)
		{
			if (remain > 0)
				p = pa[1];
			else
				p = -(Math.abs(pa[1]) - Math.abs(remain));
		}
		else
		{
			if (remain > 0)
				p = pa[1];
			else
				p = Math.abs(pa[1]) - Math.abs(remain);
		}
		BaseActivity.moveBy(activity, p);
	}

	@Override
	protected void onPreExecute() {
		BaseActivity.setAnimating(activity, true);
		super.onPreExecute();
	}		
	
	
}
