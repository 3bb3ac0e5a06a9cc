/*
 * List adapter for the order cart with two kinds of row: a seller row with title, price and an
 * editable remark for items whose a is set, and a goods row with status, count, amount, total,
 * gifts and optional extra and note lines. getView inflates the matching layout, keeps its views
 * in an OrderItemHolder tag, and inflates again when a recycled row is of the other kind.
 * selectedPosition decides which seller row's remark takes focus after binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.R;
import cn.zhui.client2365032.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

public final class OrderItemAdapter extends BaseAdapter {
    /**
     * Given to each holder and asked for the price prefix, the gift lists and the gift rendering.
     */
    final WeShopOrderCartView view;
    private LayoutInflater inflater;
    /**
     * Holds CartItem objects; the constructor replaces it with the given list, which getView reads
     * by position and casts.
     */
    private ArrayList items = new ArrayList();
    private BaseActivity activity;
    /**
     * -1 means no row; otherwise the seller row at this position requests focus for its remark
     * after being bound.
     */
    int selectedPosition = -1;

    public OrderItemAdapter(WeShopOrderCartView view, ArrayList items, BaseActivity activity) {
        this.view = view;
        this.activity = activity;
        this.items = items;
        this.inflater = LayoutInflater.from(this.activity);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // Ids are positions, so they change whenever the list does.
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup group) {
        OrderItemHolder holder;

        // Items with a title use the simple remark layout, the others the full cart layout
        if (view == null) {
            // The seller holder gets only title, price and remark, so its statusView stays null;
            // that null marks this kind when the row is recycled.
            if (((CartItem) this.items.get(i)).a != null && !equals(((CartItem) this.items.get(i)).a)) {
                holder = new OrderItemHolder(this.view);
                view = this.inflater.inflate(R.layout.simple_cart_item, null);
                holder.titleView = (TextView) view.findViewById(R.id.txt_cart_item_title);
                holder.priceView = (TextView) view.findViewById(R.id.txt_cart_item_price);
                holder.remarkInput = (EditText) view.findViewById(R.id.txt_cart_item_remark);
            } else {
                holder = new OrderItemHolder(this.view);
                // The goods holder leaves titleView null, the marker for this kind.
                view = this.inflater.inflate(R.layout.cart_item, null);
                holder.statusView = (TextView) view.findViewById(R.id.txt_sale_status);
                holder.countView = (TextView) view.findViewById(R.id.txt_sale_count);
                holder.amountView = (TextView) view.findViewById(R.id.txt_sale_amount);
                holder.totalView = (TextView) view.findViewById(R.id.txt_concrete_price);
                view.findViewById(R.id.line_cart_normal_item);
                view.findViewById(R.id.line_cart_remark_item);
                holder.noteView = (TextView) view.findViewById(R.id.txt_extra_note);
                holder.extraView = (TextView) view.findViewById(R.id.txt_extra_price);
                holder.giftsLayout = (LinearLayout) view.findViewById(R.id.lay_gifts);
            }

            // Storing the holder as the tag lets a recycled view be bound again without new
            // lookups.
            view.setTag(holder);
        } else {
            holder = (OrderItemHolder) view.getTag();
            // A recycled row of the wrong kind is inflated again
            if (((CartItem) this.items.get(i)).a != null && holder.titleView == null) {
                holder = new OrderItemHolder(this.view);
                view = this.inflater.inflate(R.layout.simple_cart_item, null);
                holder.titleView = (TextView) view.findViewById(R.id.txt_cart_item_title);
                holder.priceView = (TextView) view.findViewById(R.id.txt_cart_item_price);
                holder.remarkInput = (EditText) view.findViewById(R.id.txt_cart_item_remark);
                view.setTag(holder);
            } else if (((CartItem) this.items.get(i)).a == null && holder.statusView == null) {
                holder = new OrderItemHolder(this.view);
                view = this.inflater.inflate(R.layout.cart_item, null);
                holder.statusView = (TextView) view.findViewById(R.id.txt_sale_status);
                holder.countView = (TextView) view.findViewById(R.id.txt_sale_count);
                holder.amountView = (TextView) view.findViewById(R.id.txt_sale_amount);
                holder.totalView = (TextView) view.findViewById(R.id.txt_concrete_price);
                view.findViewById(R.id.line_cart_normal_item);
                view.findViewById(R.id.line_cart_remark_item);
                holder.noteView = (TextView) view.findViewById(R.id.txt_extra_note);
                holder.extraView = (TextView) view.findViewById(R.id.txt_extra_price);
                holder.giftsLayout = (LinearLayout) view.findViewById(R.id.lay_gifts);
                view.setTag(holder);
            }
        }

        CartItem cartItem = (CartItem) this.items.get(i);
        if (((CartItem) this.items.get(i)).a != null && !equals(((CartItem) this.items.get(i)).a)) {
            holder.titleView.setText(cartItem.a);
            // The price follows the prefix with two decimals. For example, 12.5 shows as
            // "12.50".
            holder.priceView.setText(WeShopOrderCartView.getPricePrefix(this.view) + String.format("%.2f", new Object[]{Double.valueOf(cartItem.e)}));
            holder.remarkInput.setOnTouchListener(new OrderItemTouchListener(this, i));
            // A recycled row drops the watcher of the seller it showed before and shows this seller's remark.
            holder.remarkInput.removeTextChangedListener(holder.remarkWatcher);
            holder.remarkWatcher = new OrderItemTextWatcher(this, cartItem);
            // The text is set before the watcher is attached, so filling in the remark does not
            // fire the watcher.
            holder.remarkInput.setText(holder.remarkWatcher.comment());
            holder.remarkInput.addTextChangedListener(holder.remarkWatcher);
            // Focus is cleared on every bind and restored only at selectedPosition, so a recycled
            // input does not keep focus from another row.
            holder.remarkInput.clearFocus();
            if (this.selectedPosition != -1 && this.selectedPosition == i) {
                holder.remarkInput.requestFocus();
            }
        } else {
            // Goods rows take their texts from the item's i, k and j, and the total from
            // h.format().
            holder.statusView.setText(cartItem.i);
            // For example, k of 3 shows "3" followed by the suffix character.
            holder.countView.setText(cartItem.k + "\u4ef6");
            holder.amountView.setText(cartItem.j);
            holder.totalView.setText(cartItem.h.format());
            if (cartItem.c) {
                holder.giftsLayout.setVisibility(View.VISIBLE);
                // Gifts are looked up in view.giftsByItem under the key d, so that list must exist for every
                // entry with c set.
                this.view.showGifts((List) this.view.giftsByItem.get(Integer.valueOf(cartItem.d)), holder.giftsLayout);
            } else {
                holder.giftsLayout.setVisibility(View.GONE);
            }

            // An n of 0 hides the extra line; any other value shows o.
            if (cartItem.n == 0) {
                holder.extraView.setVisibility(View.GONE);
            } else {
                holder.extraView.setVisibility(View.VISIBLE);
                holder.extraView.setText(cartItem.o);
            }

            // An l of 0 hides the note line; any other value shows m.
            if (cartItem.l == 0) {
                holder.noteView.setVisibility(View.GONE);
            } else {
                holder.noteView.setVisibility(View.VISIBLE);
                holder.noteView.setText(cartItem.m);
            }
        }

        // Either the recycled view or one inflated because the kind changed.
        return view;
    }
}
