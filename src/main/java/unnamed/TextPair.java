/*
 * Holder of two public strings; the cart view argument is ignored.
 */
package unnamed;

import cn.zhui.client2365032.view.WeShopOrderCartView;

public final class TextPair {
    public String first;
    public String second;

    public TextPair(WeShopOrderCartView view) {
    }
}
