/*
 * Callback that, when called, sets the finish view's activity result to 1 with no result data.
 */
package unnamed;

import cn.zhui.client2365032.view.WeShopFinishView;

public final class FinishOnDoneCallback implements Callback {
    private WeShopFinishView view;

    public FinishOnDoneCallback(WeShopFinishView view) {
        this.view = view;
    }

    @Override
    public final void call() {
        WeShopFinishView.getActivity(this.view).setResult(1);
    }
}
