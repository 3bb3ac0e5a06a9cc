/*
 * Caches one share row's icon and label views so ShareAdapter can reuse the row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2365032.ShareActivity;

public final class ShareViewHolder {
	ImageView icon;
	TextView label;
	ShareViewHolder(ShareActivity activity) {}
}
