/*
 * Shows whether the order was paid and wires the follow, home and submit buttons and two activity
 * callbacks to listener classes, which reach the activity through getActivity.
 */
package cn.zhui.client2365032.view;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.R;
import unnamed.*;

/** The order done screen (action 200003; extras buyok, toUID): paid or not, follow the seller, submit, home. */
public class WeShopFinishView extends LinearLayout {
	private final BaseActivity activity;

	public WeShopFinishView(BaseActivity activity, Intent intent) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.weshop_finish, this);
		((TextView) findViewById(R.id.finish_state)).setText(intent.getBooleanExtra("buyok", false) ? R.string.finish_paid : R.string.finish_unpaid);
		// toUID defaults to 0 when the extra is missing.
		findViewById(R.id.finish_follow).setOnClickListener(new FollowUserListener(this, intent.getLongExtra("toUID", 0)));
		findViewById(R.id.finish_home).setOnClickListener(new ReturnHomeListener(this));
		findViewById(R.id.finish_submit).setOnClickListener(new SubmitFinishListener(this));
		activity.resumeCallbacks.add(new FinishOnDoneCallback(this));
		activity.keyCallbacks.add(new FinishOnResultCallback(this));
	}

	public static BaseActivity getActivity(WeShopFinishView view) {
		return view.activity;
	}
}
