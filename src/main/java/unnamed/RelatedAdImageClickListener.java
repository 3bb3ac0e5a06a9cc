/*
 * Opens the image viewer activity when an ad image is tapped, passing the ad's image URL under the
 * SourceID extra and starting it from the adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2365032.ImageViewDialogActivity;

final class RelatedAdImageClickListener implements View.OnClickListener {
    private AdItem ad;
    private PersonDetailItemAdapter adapter;

    RelatedAdImageClickListener(PersonDetailItemAdapter adapter, AdItem ad) {
        this.adapter = adapter;
        this.ad = ad;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.adapter.activity, ImageViewDialogActivity.class);
        intent.putExtra("SourceID", ad.imageUrl);
        this.adapter.activity.startActivity(intent);
    }
}
