/*
 * Click listener that builds action 240 for the stored user id and runs it through a new
 * Type240ActionTask with the finish view's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.view.WeShopFinishView;

public final class FollowUserListener implements View.OnClickListener {
    private WeShopFinishView view;
    private long userId;

    public FollowUserListener(WeShopFinishView view, long userId) {
        this.view = view;
        this.userId = userId;
    }

    @Override
    public final void onClick(View v) {
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = 240;
        // For example, userId 42 gives actionParam "&toUID=42".
        actionItem.actionParam = "&toUID=" + this.userId;
        actionItem.keepHistory = false;
        Type240ActionTask task = new Type240ActionTask(WeShopFinishView.getActivity(this.view), actionItem, 0, null, null, null);
        task.execute();
    }
}
