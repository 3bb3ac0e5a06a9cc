/*
 * Reads the order's ActionItem, turns it into a MessageTarget query string and readies a progress
 * dialog. The dispute text is sent and the screen closed by WeShopArgueSubmitListener and
 * WeShopArgueCloseListener, which reach the dialog, target and input through the static getters.
 */
package cn.zhui.client2365032;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;

import unnamed.*;

/** A dispute about an order (action types 244, 245): the text goes to the server; close leaves. */
public class WeShopArgueActivity extends Activity {
	private ProgressDialog progressDialog;
	private MessageTarget order;
	private EditText messageInput;

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(R.layout.weshop_argue);
		// Unlike the other screens, a missing ActionItem is not replaced, so the field reads below
		// throw NullPointerException.
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// Only SourceID is URI-encoded, and actionParam is appended with no separator; actionType
		// 244, actionId 5 and sourceId "a b" give "ActionType=244&ActionID=5&SourceID=a%20b"
		// followed by actionParam.
		order = new MessageTarget("ActionType=" + item.actionType + "&ActionID=" + item.actionId + "&SourceID="
				+ android.net.Uri.encode(item.sourceId) + item.actionParam);
		messageInput = (EditText) findViewById(R.id.argue_text);
		// The dialog is created but not shown here; the submit listener reaches it through
		// getProgressDialog.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.please_wait));
		findViewById(R.id.argue_submit).setOnClickListener(new WeShopArgueSubmitListener(this));
		findViewById(R.id.argue_close).setOnClickListener(new WeShopArgueCloseListener(this));
	}

	public static ProgressDialog getProgressDialog(WeShopArgueActivity a) {
		return a.progressDialog;
	}

	public static MessageTarget getOrder(WeShopArgueActivity a) {
		return a.order;
	}

	public static EditText getMessageInput(WeShopArgueActivity a) {
		return a.messageInput;
	}
}
