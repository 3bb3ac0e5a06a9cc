/*
 * Loads the cart from "/weshop/order/WsOrderCart" on a worker thread behind a progress dialog.
 * show() then builds a comment slot for each seller row, a gift list for each item, the cart list
 * and the receiver lines. The listeners wired in the constructor read and change this state
 * through the static accessors. page stays null until a load succeeds, so any accessor that reads
 * page throws NullPointerException before then. params is a plain string that clearParams resets
 * and appendParams extends.
 */
package cn.zhui.client2365032.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.R;
import unnamed.*;

/**
 * The cart to check out: the receiver (tap to pick or add one), the address action, and the rows of
 * each seller (a remark field for the seller, then the seller's items with their gifts).
 */
public class WeShopOrderCartView extends LinearLayout {
	/** The comment typed for each seller. */
	public final ArrayList<SellerComment> sellerComments = new ArrayList<SellerComment>();
	/** Item id → its gifts. */
	public final HashMap<Integer, List<TextPair>> giftsByItem = new HashMap<Integer, List<TextPair>>();
	private final BaseActivity activity;
	private final Handler handler = new Handler();
	private final ProgressDialog progressDialog;
	private final TextView receiverLine, addressLine;
	private final View noReceiver;
	/**
	 * Null until show() accepts a successful load.
	 */
	private OrderPage page;
	/**
	 * Zero until a loaded receiver or setReceiverId supplies an id.
	 */
	private long receiverId;
	/** The seller comments' parameters. */
	private String params = "";

	public WeShopOrderCartView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.weshop_order_cart, this);
		receiverLine = (TextView) findViewById(R.id.order_receiver_name);
		addressLine = (TextView) findViewById(R.id.order_receiver_address);
		noReceiver = findViewById(R.id.order_no_receiver);
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(activity.getString(R.string.wait));
		findViewById(R.id.order_receiver).setOnClickListener(new CheckoutClickListener(this));
		findViewById(R.id.order_addresses).setOnClickListener(new ChooseAddressListener(this));
		findViewById(R.id.order_submit).setOnClickListener(new SubmitOrderListener(this));
		activity.resultCallbacks.add(new ReceiverResultListener(this));
		// The dialog is shown before the thread starts, and both the success path (show) and the
		// failure path dismiss it.
		progressDialog.show();
		new Thread(() -> {
			try {
				OrderPage loaded = PageLoader.loadOrderPage(activity, "/weshop/order/WsOrderCart", item);
				handler.post(() -> show(loaded));
			} catch (Exception e) {
				// The failure is posted to the UI thread because it closes a dialog and shows a
				// message.
				handler.post(() -> {
					progressDialog.dismiss();
					activity.showMessage(String.valueOf(e.getMessage()));
				});
			}
		}).start();
	}

	private void show(OrderPage loaded) {
		progressDialog.dismiss();
		// onPageLoaded runs before the status check, so the activity is told about failed pages
		// too.
		activity.onPageLoaded(loaded);
		if (!loaded.status.success) {
			activity.showMessage(loaded.status.message);
			return;
		}
		page = loaded;
		for (CartItem row : page.items) {
			// Only rows whose a is non-null get a SellerComment, which carries that row's d as its
			// item id; sellerComments follows the order of page.items.
			if (row.a != null) {
				SellerComment comment = new SellerComment(this);
				comment.itemId = row.d;
				sellerComments.add(comment);
			}
			ArrayList<TextPair> gifts = new ArrayList<TextPair>();
			// page.gifts must hold a list for every row's d, even an empty one, or this loop
			// throws. Each entry's first two strings become a pair; for example {"Mug", "x1"} is
			// later shown by showGifts as "Mug x1".
			for (String[] g : page.gifts.get(row.d)) {
				TextPair gift = new TextPair(this);
				gift.first = g[0];
				gift.second = g[1];
				gifts.add(gift);
			}
			// A repeated d replaces the earlier gift list for that item.
			giftsByItem.put(row.d, gifts);
		}
		((ListView) findViewById(R.id.order_cart_list)).setAdapter(new OrderItemAdapter(this, page.items, activity));
		ReceiverInfo r = page.orderInfo.receiver;
		// The two receiver lines and the no-receiver line are switched as a set, so exactly one of
		// the two states is visible.
		receiverLine.setVisibility(r == null ? GONE : VISIBLE);
		addressLine.setVisibility(r == null ? GONE : VISIBLE);
		noReceiver.setVisibility(r == null ? VISIBLE : GONE);
		if (r != null) {
			receiverLine.setText(activity.getString(R.string.consignee) + " " + r.receiverName + "  "
					+ (r.mobileNumber.equals("") ? r.phoneNumber : r.mobileNumber));
			addressLine.setText(r.fullAddress);
			// With no receiver, receiverId keeps its earlier value.
			receiverId = r.id;
		}
	}

	/** Fills layout with the gift rows. */
	public void showGifts(List gifts, LinearLayout layout) {
		// Clearing first means a reused layout shows only this call's gifts. Each element of the
		// raw list is cast to TextPair, so any other element type throws ClassCastException.
		layout.removeAllViews();
		for (Object gift : gifts) {
			TextView row = new TextView(getContext());
			row.setText(((TextPair) gift).first + " " + ((TextPair) gift).second);
			layout.addView(row);
		}
	}

	public static BaseActivity getActivity(WeShopOrderCartView view) {
		return view.activity;
	}

	/** Appends to the seller comments' parameters. */
	public static String appendParams(WeShopOrderCartView view, String params) {
		// Returns the whole string built so far. For example, "" then "&a=1" then "&b=2" gives
		// "&a=1&b=2".
		return view.params += params;
	}

	/** Clears the seller comments' parameters, which each submit builds afresh. */
	public static void clearParams(WeShopOrderCartView view) {
		view.params = "";
	}

	public static void setReceiverId(WeShopOrderCartView view, long id) {
		view.receiverId = id;
	}

	public static void showMessage(WeShopOrderCartView view, BaseActivity activity, String message) {
		// OK is handled by CartDismissDialogListener, unlike the activity's plain message used for
		// load failures.
		new AlertDialog.Builder(activity).setTitle(R.string.dialog_title).setMessage(message)
				.setPositiveButton(R.string.ok, new CartDismissDialogListener(view)).show();
	}

	public static OrderPage.OrderInfo getOrderInfo(WeShopOrderCartView view) {
		return view.page.orderInfo;
	}

	public static Dialog getProgressDialog(WeShopOrderCartView view) {
		return view.progressDialog;
	}

	/** The cart's id. */
	public static String getCartId(WeShopOrderCartView view) {
		return view.page.cartId;
	}

	public static String getParams(WeShopOrderCartView view) {
		return view.params;
	}

	public static String getExtraParams(WeShopOrderCartView view) {
		return view.page.extraParams;
	}

	public static long getReceiverId(WeShopOrderCartView view) {
		return view.receiverId;
	}

	public static Handler getHandler(WeShopOrderCartView view) {
		return view.handler;
	}

	/** The receiver's name and phone line. */
	public static TextView getReceiverLine(WeShopOrderCartView view) {
		return view.receiverLine;
	}

	/** The receiver's address line. */
	public static TextView getAddressLine(WeShopOrderCartView view) {
		return view.addressLine;
	}

	/** The line shown while no receiver is chosen. */
	public static View getNoReceiver(WeShopOrderCartView view) {
		return view.noReceiver;
	}

	public static String getPricePrefix(WeShopOrderCartView view) {
		return view.page.pricePrefix;
	}
}
