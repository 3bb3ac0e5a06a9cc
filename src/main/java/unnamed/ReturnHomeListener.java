/*
 * Click listener that returns to the main activity; CLEAR_TOP with SINGLE_TOP closes the
 * activities above an existing main instance and hands it the intent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2365032.main;
import cn.zhui.client2365032.view.WeShopFinishView;

public final class ReturnHomeListener implements View.OnClickListener {
    private WeShopFinishView view;

    public ReturnHomeListener(WeShopFinishView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(WeShopFinishView.getActivity(this.view), main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        WeShopFinishView.getActivity(this.view).startActivity(intent);
    }
}
