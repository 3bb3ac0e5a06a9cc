/*
 * Opens an album in place when its cover cell is clicked. The album is taken from the adapter's
 * current list at click time by the position captured at bind time, then set up with the cover
 * view's shop info in a new WeShopAlbumView. All views in the activity's content layout are
 * removed first, and the album view is added as its only child.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client2365032.view.WeShopAlbumCoverView;
import cn.zhui.client2365032.view.WeShopAlbumView;

final class WeShopAlbumClickListener implements View.OnClickListener {
    private int position;
    private WeShopAlbumAdapter adapter;

    WeShopAlbumClickListener(WeShopAlbumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Replace the content with the album view
        this.adapter.activity.contentLayout.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        WeShopAlbumView albumView = new WeShopAlbumView(this.adapter.activity);
        albumView.setLayoutParams(params);
        AlbumItem albumItem = (AlbumItem)this.adapter.albums.get(position);
        albumView.setup(this.adapter.activity, albumItem, WeShopAlbumCoverView.getShopInfo(this.adapter.view));
        this.adapter.activity.contentLayout.addView(albumView);
    }
}
