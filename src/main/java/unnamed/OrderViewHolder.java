package unnamed;

import cn.zhui.client2365032.view.WeShopMyOrderView;

/**
 * Helper class for owner of orderView to hold reference
 * to it in order to show an order.
 *
 */
public class OrderViewHolder
{
    public final WeShopMyOrderView orderView;

    public OrderViewHolder(final WeShopMyOrderView view)
    {
        orderView = view;
    }

    public void showOrder(final WeShopOrder order)
    {
        orderView.showOrder(order);
    }
}
