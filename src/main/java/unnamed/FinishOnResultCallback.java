/*
 * Int callback that sets the finish view's activity result to 1 only when the reported code is 4.
 */
package unnamed;

import cn.zhui.client2365032.view.WeShopFinishView;

public final class FinishOnResultCallback implements IntCallback {
    private WeShopFinishView view;

    public FinishOnResultCallback(WeShopFinishView view) {
        this.view = view;
    }

    @Override
    public final void onResult(int code) {
        if (code == 4) {
            WeShopFinishView.getActivity(view).setResult(1);
        }
    }
}
