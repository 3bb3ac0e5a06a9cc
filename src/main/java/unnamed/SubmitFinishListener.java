package unnamed;

import android.view.View;

import cn.zhui.client2365032.view.WeShopFinishView;

public final class SubmitFinishListener implements View.OnClickListener {
    private WeShopFinishView view;

    public SubmitFinishListener(WeShopFinishView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        ActionItem actionItem = new ActionItem();
        actionItem.b = 232;
        actionItem.n = false;
        // Runs action 232 through ActionTask with n set to false and every trailing argument null.
        ActionTask task = new ActionTask(WeShopFinishView.a(this.view), actionItem, 0, null, null, null);
        task.execute();
    }
}
