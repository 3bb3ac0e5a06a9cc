/*
 * Opens the image viewer activity for a related item's poster, passing item.imageUrl under the
 * SourceID extra; the item captured at bind time decides which image opens.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2365032.ImageViewDialogActivity;

final class RelatedItemImageClickListener implements View.OnClickListener {
    private PersonDetailItemAdapter adapter;
    private RelatedItem item;

    RelatedItemImageClickListener(PersonDetailItemAdapter adapter, RelatedItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.adapter.activity, ImageViewDialogActivity.class);
        intent.putExtra("SourceID", item.imageUrl);
        this.adapter.activity.startActivity(intent);
    }
}
