/*
 * Empty holder type whose constructor takes a content view and stores nothing.
 */
package unnamed;

import cn.zhui.client2365032.view.ContentShowView;

public final class ContentShowViewHolder {
    public ContentShowViewHolder(ContentShowView contentShowView) {}
}
