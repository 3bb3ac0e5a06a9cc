package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.view.WeShopEvaluationView;

import java.io.Serializable;

final class EvaluationLaunchListener implements View.OnClickListener {
    private EvaluationAdapter adapter;

    EvaluationLaunchListener(EvaluationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(WeShopEvaluationView.getActivity(this.adapter.view), BaseActivity.class);

        ActionItem actionItem = new ActionItem();
        actionItem.actionType = 200007;
        // Only the first element returned by getCovers is sent as CoverInfo, so that list must hold at
        // least one entry when the button is pressed.
        intent.putExtra("CoverInfo", (Serializable) WeShopEvaluationView.getCovers(this.adapter.view).get(0));
        intent.putExtra("ActionItem", actionItem);
        intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getPictures(this.adapter.view));
        // Request code 60234 is used by every screen started from these views, and result handlers
        // check for it.
        WeShopEvaluationView.getActivity(this.adapter.view).startActivityForResult(intent, 60234);
    }
}
