/*
 * One seller's remark, keyed by item id, empty by default.
 */
package unnamed;

import cn.zhui.client2365032.view.WeShopOrderCartView;

public final class SellerComment {
    public int itemId;
    String comment = "";

    public SellerComment(WeShopOrderCartView view) {
    }
}
