/*
 * Holds one cart row's views; only the fields of its layout are set, and the rest stay null, which
 * the adapter uses to tell the two kinds apart.
 */
package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2365032.view.WeShopOrderCartView;

public final class OrderItemHolder {
    TextView amountView;
    TextView countView;
    TextView statusView;
    TextView totalView;
    LinearLayout giftsLayout;
    TextView noteView;
    TextView extraView;
    TextView titleView;
    TextView priceView;
    EditText remarkInput;
    OrderItemTextWatcher remarkWatcher;

    OrderItemHolder(WeShopOrderCartView view) {
    }
}
