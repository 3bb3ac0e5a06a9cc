/*
 * Looks up the message field and the send button once inflation has finished, because the
 * constructor runs before the children exist. The click listener gets this bar and reaches the
 * sender, the field and the input method service through the static getters.
 */
package cn.zhui.client2365032.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.zhui.client2365032.R;
import unnamed.MessageSender;
import unnamed.SendMessageClickListener;

/** The input bar under a conversation: a message field and a send button that hands the message to the sender. */
public class MySendMessage extends LinearLayout {
	private MessageSender sender;
	private EditText input;

	public MySendMessage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// input is null until this runs, so getMessage and setMessage must not be called before
		// inflation finishes.
		input = (EditText) findViewById(R.id.message_input);
		findViewById(R.id.message_send).setOnClickListener(new SendMessageClickListener(this));
	}

	public void setSender(MessageSender sender) {
		this.sender = sender;
	}

	public String getMessage() {
		return input.getText().toString();
	}

	public void setMessage(String message) {
		input.setText(message);
	}

	public static MessageSender getSender(MySendMessage bar) {
		return bar.sender;
	}

	public static InputMethodManager getInputMethodManager(MySendMessage bar) {
		// Looked up from the bar's context on each call rather than stored.
		return (InputMethodManager) bar.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static EditText getInputView(MySendMessage bar) {
		return bar.input;
	}
}
