// Stand-in for the outside payment plugins the pay screens hand an order to (an Alipay-shaped secure
// payer that answers "resultStatus={code};memo={..};result={..}", and a UnionPay-shaped plugin screen
// that returns "pay_result"), which can't be had here. It takes no money: every order answers not paid
// (6001, the user left; "cancel") unless a test's own call sets it paid.
package payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PayPlugin extends Activity {
	/** The orders handed over, in order. */
	public static final List<String> orders = Collections.synchronizedList(new ArrayList<String>());
	private static volatile boolean paid;

	/** Only a test calls this. */
	public static void setPaid(boolean value) {
		paid = value;
	}

	/** The Alipay-shaped answer for orderInfo; a paid order's result carries the order back. */
	public static String pay(String orderInfo) {
		orders.add(orderInfo);
		return paid ? "resultStatus={9000};memo={};result={" + orderInfo + "}" : "resultStatus={6001};memo={};result={}";
	}

	/** The UnionPay-shaped screen: takes the order and returns at once. */
	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		orders.add(String.valueOf(getIntent().getStringExtra("orderInfo")));
		setResult(RESULT_OK, new Intent().putExtra("pay_result", paid ? "success" : "cancel"));
		finish();
	}
}
