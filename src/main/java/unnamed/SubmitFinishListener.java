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
        actionItem.actionType = 232;
        actionItem.keepHistory = false;
        // Runs action 232 through Type232ActionTask with keepHistory set to false and every trailing argument null.
        Type232ActionTask task = new Type232ActionTask(WeShopFinishView.getActivity(this.view), actionItem, 0, null, null, null);
        task.execute();
    }
}
