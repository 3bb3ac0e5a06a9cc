/*
 * Lists the pay types for a shop order, read from the extras TID, TIDs and toUID. The plugin's
 * answer returns through onActivityResult and goes to WeShopPayResultHandler as a message.
 * Leaving, from the button or back, goes through WeShopPayConfirmListener. The static accessors
 * let helper classes store the PayResponse and progress dialog and read the order ids and the
 * request code.
 */
package cn.zhui.client2365032;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.*;

/**
 * Pays a shop order (extras TID or TIDs, and toUID, the seller): the pay types, each sending the pay
 * request to the server and the order to the payment plugin; leaving asks first.
 */
public class WeShopPayActivity extends Activity {
	public ArrayList<WeShopPayType> payTypes = new ArrayList<WeShopPayType>();
	private final Handler payHandler = new WeShopPayResultHandler(this);
	private PayResponse payResponse;
	private ProgressDialog progressDialog;
	private long toUid, tid;
	private String tids;
	private int requestCode;

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(R.layout.weshop_pay);
		// A missing toUID or TID reads as 0.
		toUid = getIntent().getLongExtra("toUID", 0);
		tid = getIntent().getLongExtra("TID", 0);
		// A missing TIDs list reads as "", so getTids does not return null.
		tids = getIntent().getStringExtra("TIDs") == null ? "" : getIntent().getStringExtra("TIDs");
		// With no RequestCode extra, 60234 is used; getRequestCode hands it out.
		requestCode = getIntent().getIntExtra("RequestCode", 60234);
		// Pay type codes: 1 for Alipay, 2 for UnionPay.
		payTypes.add(new WeShopPayType(this, getString(R.string.pay_alipay), 1));
		payTypes.add(new WeShopPayType(this, getString(R.string.pay_unionpay), 2));
		((ListView) findViewById(R.id.pay_types)).setAdapter(new WeShopPayTypeAdapter(this, this));
		findViewById(R.id.pay_leave).setOnClickListener(new WeShopPayConfirmListener(this));
	}

	@Override
	public void onBackPressed() {
		// Back runs the same confirm listener as the leave button, passing null as the clicked
		// view.
		new WeShopPayConfirmListener(this).onClick(null);
	}

	/** The UnionPay-shaped plugin's answer, handed on as it comes. */
	@Override
	protected void onActivityResult(int request, int result, Intent data) {
		// Only request code 10 with a non-null pay_result string is handled; the result code is
		// ignored, and the string goes to the handler as message 1's obj.
		if (request == 10 && data != null && data.getStringExtra("pay_result") != null)
			payHandler.obtainMessage(1, data.getStringExtra("pay_result")).sendToTarget();
	}

	public void dismissProgress() {
		// The dialog exists only after setProgressDialog, so it may still be null here.
		if (progressDialog != null)
			progressDialog.dismiss();
	}

	public static void setPayResponse(WeShopPayActivity a, PayResponse response) {
		a.payResponse = response;
	}

	public static PayResponse getPayResponse(WeShopPayActivity a) {
		return a.payResponse;
	}

	public static Handler getPayArgument(WeShopPayActivity a) {
		return a.payHandler;
	}

	public static void setProgressDialog(WeShopPayActivity a, ProgressDialog dialog) {
		a.progressDialog = dialog;
	}

	public static String getTids(WeShopPayActivity a) {
		return a.tids;
	}

	public static long getTid(WeShopPayActivity a) {
		return a.tid;
	}

	public static long getToUid(WeShopPayActivity a) {
		return a.toUid;
	}

	public static int getRequestCode(WeShopPayActivity a) {
		return a.requestCode;
	}
}
