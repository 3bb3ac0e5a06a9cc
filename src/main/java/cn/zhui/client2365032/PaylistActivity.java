/*
 * Lists the pay types for the ActionItem passed in, shown through PaylistPayTypeAdapter. The
 * payment plugin's answer returns through onActivityResult and is posted to PaylistResultHandler
 * as a message. Leaving, from the button or back, goes through a confirm dialog whose OK runs
 * PaylistDismissListener. The static accessors let helper classes store the PayResponse and the
 * progress dialog that dismissProgress closes.
 */
package cn.zhui.client2365032;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.*;

/**
 * Pays for an action (action type 15): the pay types, each sending the pay request (/pay/PayGet) and
 * the order to the payment plugin; paid or left, the result is the action's uiControl.
 */
public class PaylistActivity extends Activity {
	public ArrayList<PaylistPayType> payTypes = new ArrayList<PaylistPayType>();
	public ActionItem actionItem;
	private final Handler payHandler = new PaylistResultHandler(this);
	private PayResponse payResponse;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(R.layout.weshop_pay);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// A missing extra becomes an empty ActionItem, so later reads of actionItem need no null
		// check.
		if (actionItem == null)
			actionItem = new ActionItem();
		// Pay type codes: 1 for Alipay, 2 for UnionPay.
		payTypes.add(new PaylistPayType(this, getString(R.string.pay_alipay), 1));
		payTypes.add(new PaylistPayType(this, getString(R.string.pay_unionpay), 2));
		((ListView) findViewById(R.id.pay_types)).setAdapter(new PaylistPayTypeAdapter(this, this));
		// The leave button does what back does: it shows the confirm dialog.
		findViewById(R.id.pay_leave).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Cancel has no listener, so it only closes the dialog and the screen stays.
		new AlertDialog.Builder(this).setTitle(R.string.dialog_title).setMessage(R.string.pay_done_confirm)
				.setPositiveButton(R.string.ok, new PaylistDismissListener(this)).setNegativeButton(R.string.cancel, null).show();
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

	public static void setPayResponse(PaylistActivity a, PayResponse response) {
		a.payResponse = response;
	}

	public static PayResponse getPayResponse(PaylistActivity a) {
		return a.payResponse;
	}

	public static Handler getPayArgument(PaylistActivity a) {
		return a.payHandler;
	}

	public static void setProgressDialog(PaylistActivity a, ProgressDialog dialog) {
		a.progressDialog = dialog;
	}
}
