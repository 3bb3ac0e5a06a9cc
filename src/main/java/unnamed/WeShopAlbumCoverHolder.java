/*
 * Keeps an album cell's cover and title views in its tag for reuse.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2365032.view.WeShopAlbumCoverView;

public final class WeShopAlbumCoverHolder {
    ImageView cover;
    TextView title;

    WeShopAlbumCoverHolder(WeShopAlbumCoverView view) {
    }
}
