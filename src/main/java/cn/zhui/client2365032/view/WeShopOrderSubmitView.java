/*
 * Loads the confirm page for buying one item from "/weshop/order/WsOrderConfirm" on a worker
 * thread behind a progress dialog. show() then fills the delivery spinner, the item line, the
 * count, the total and the receiver block. Through the static accessors and setters, the listeners
 * wired in the constructor can read the page and change the count, total, comment, receiver and
 * quantity dialog later. page stays null until a load succeeds, so every accessor that reads page
 * throws NullPointerException before then.
 */
package cn.zhui.client2365032.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.R;
import unnamed.*;

/**
 * Buying one item now: the receiver (tap to pick or add one), the quantity (tap for its dialog), the
 * delivery, a comment and the total.
 */
public class WeShopOrderSubmitView extends LinearLayout {
	private final BaseActivity activity;
	private final Handler handler = new Handler();
	private final ProgressDialog progressDialog;
	private final TextView nameText, mobileText, addressText, countText, totalText;
	private final View receiverLayout, noReceiver;
	private final EditText commentEdit;
	private final Spinner deliverSpinner;
	/**
	 * Kept index for index with the spinner's labels, which getDeliver relies on.
	 */
	private final ArrayList<OrderFormData> deliveries = new ArrayList<OrderFormData>();
	/**
	 * Null until show() accepts a successful load.
	 */
	private OrderPage page;
	private Dialog quantityDialog;
	/**
	 * Starts as "" and changes only through setBuyComment; nothing here copies commentEdit into
	 * it.
	 */
	private String buyComment = "";
	private long receiverId;
	/**
	 * show() writes the count into countText but never sets this field, so it reads 0 until
	 * setSelectedCount.
	 */
	private int selectedCount;
	/**
	 * Set by show() from the loaded page and afterwards only through setTotalPrice.
	 */
	private double totalPrice;

	public WeShopOrderSubmitView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.weshop_order_submit, this);
		nameText = (TextView) findViewById(R.id.order_receiver_name);
		mobileText = (TextView) findViewById(R.id.order_receiver_mobile);
		addressText = (TextView) findViewById(R.id.order_receiver_address);
		countText = (TextView) findViewById(R.id.order_count);
		totalText = (TextView) findViewById(R.id.order_total);
		receiverLayout = findViewById(R.id.order_receiver_layout);
		noReceiver = findViewById(R.id.order_no_receiver);
		commentEdit = (EditText) findViewById(R.id.order_comment);
		deliverSpinner = (Spinner) findViewById(R.id.order_deliver);
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage(activity.getString(R.string.wait));
		findViewById(R.id.order_receiver).setOnClickListener(new OrderReceiverClickListener(this));
		findViewById(R.id.order_quantity).setOnClickListener(new QuantityDialogClickListener(this));
		findViewById(R.id.order_submit).setOnClickListener(new OrderSubmitAction(this));
		activity.resultCallbacks.add(new ReceiverResultCallback(this));
		// The dialog is shown before the thread starts, and both show() and the failure post
		// dismiss it.
		progressDialog.show();
		new Thread(() -> {
			try {
				OrderPage loaded = PageLoader.loadOrderPage(activity, "/weshop/order/WsOrderConfirm", item);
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
		ArrayList<String> labels = new ArrayList<String>();
		// option[0] is the value sent and option[1] the label shown. Both lists are appended in
		// the same order, so spinner position i maps to deliveries.get(i).
		for (String[] option : page.options) {
			OrderFormData delivery = new OrderFormData(this);
			delivery.value = option[0];
			delivery.label = option[1];
			deliveries.add(delivery);
			labels.add(delivery.label);
		}
		deliverSpinner.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, labels));
		((TextView) findViewById(R.id.order_item_title)).setText(page.buyItem.title + "  " + page.pricePrefix + page.buyItem.sku.price);
		countText.setText(String.valueOf(page.buyItem.buyCount));
		// For example, buyCount 2, price "10.50", discount 3 and freight 5 give 21.0 - 3 + 5 =
		// 23.0. A price that is not a number throws NumberFormatException here, on the UI thread.
		totalPrice = page.buyItem.buyCount * Double.parseDouble(page.buyItem.sku.price) - page.discount + page.freight;
		// String.format uses the default locale, so the decimal separator follows the device, as
		// in "23.00" or "23,00".
		totalText.setText(page.pricePrefix + String.format("%.2f", totalPrice));
		ReceiverInfo r = page.orderInfo.receiver;
		// With no receiver, the receiver block is hidden and the no-receiver line shown;
		// receiverId then keeps its earlier value.
		receiverLayout.setVisibility(r == null ? GONE : VISIBLE);
		noReceiver.setVisibility(r == null ? VISIBLE : GONE);
		if (r != null) {
			nameText.setText(r.receiverName);
			mobileText.setText(r.mobileNumber);
			addressText.setText(r.fullAddress);
			receiverId = r.id;
		}
	}

	public static BaseActivity getActivity(WeShopOrderSubmitView view) {
		return view.activity;
	}

	public static OrderPage.BuyItem getBuyItem(WeShopOrderSubmitView view) {
		return view.page.buyItem;
	}

	public static String getBuyComment(WeShopOrderSubmitView view) {
		return view.buyComment;
	}

	public static void setBuyComment(WeShopOrderSubmitView view, String comment) {
		view.buyComment = comment;
	}

	public static EditText getCommentEdit(WeShopOrderSubmitView view) {
		return view.commentEdit;
	}

	public static long getReceiverId(WeShopOrderSubmitView view) {
		return view.receiverId;
	}

	public static void setReceiverId(WeShopOrderSubmitView view, long id) {
		view.receiverId = id;
	}

	public static OrderPage.OrderInfo getOrderInfo(WeShopOrderSubmitView view) {
		return view.page.orderInfo;
	}

	/** The chosen delivery's value; "" when the page offers none. */
	public static String getDeliver(WeShopOrderSubmitView view) {
		int at = view.deliverSpinner.getSelectedItemPosition();
		// getSelectedItemPosition gives -1 when nothing is selected, which also yields "".
		return at < 0 || at >= view.deliveries.size() ? "" : view.deliveries.get(at).value;
	}

	public static Dialog getProgressDialog(WeShopOrderSubmitView view) {
		return view.progressDialog;
	}

	public static Handler getHandler(WeShopOrderSubmitView view) {
		return view.handler;
	}

	public static void showMessage(WeShopOrderSubmitView view, BaseActivity activity, String message) {
		// OK is handled by DismissOnClickListener, unlike the plain message used for load
		// failures.
		new AlertDialog.Builder(activity).setTitle(R.string.dialog_title).setMessage(message)
				.setPositiveButton(R.string.ok, new DismissOnClickListener(view)).show();
	}

	public static Dialog getQuantityDialog(WeShopOrderSubmitView view) {
		return view.quantityDialog;
	}

	public static void setQuantityDialog(WeShopOrderSubmitView view, Dialog dialog) {
		view.quantityDialog = dialog;
	}

	public static int getSelectedCount(WeShopOrderSubmitView view) {
		return view.selectedCount;
	}

	public static void setSelectedCount(WeShopOrderSubmitView view, int count) {
		view.selectedCount = count;
	}

	public static double getTotalPrice(WeShopOrderSubmitView view) {
		return view.totalPrice;
	}

	public static void setTotalPrice(WeShopOrderSubmitView view, double total) {
		// Only the field changes; the shown total stays in totalText until something updates it.
		view.totalPrice = total;
	}

	public static double getDiscount(WeShopOrderSubmitView view) {
		return view.page.discount;
	}

	public static double getFreight(WeShopOrderSubmitView view) {
		return view.page.freight;
	}

	public static String getPricePrefix(WeShopOrderSubmitView view) {
		return view.page.pricePrefix;
	}

	public static TextView getTotalPriceText(WeShopOrderSubmitView view) {
		return view.totalText;
	}

	public static TextView getCountText(WeShopOrderSubmitView view) {
		return view.countText;
	}

	public static View getReceiverLayout(WeShopOrderSubmitView view) {
		return view.receiverLayout;
	}

	public static TextView getReceiverNameText(WeShopOrderSubmitView view) {
		return view.nameText;
	}

	public static TextView getReceiverMobileText(WeShopOrderSubmitView view) {
		return view.mobileText;
	}

	public static TextView getReceiverAddressText(WeShopOrderSubmitView view) {
		return view.addressText;
	}

	public static View getNoReceiverText(WeShopOrderSubmitView view) {
		return view.noReceiver;
	}
}
