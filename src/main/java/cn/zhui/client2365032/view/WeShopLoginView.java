package cn.zhui.client2365032.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.R;
import unnamed.*;

/**
 * The shop's phone login: a code is asked for the phone, then phone and code log in. The user's line
 * and the two links the server offers come from the login check, run each time the screen shows
 * and after each login message.
 */
public class WeShopLoginView extends LinearLayout {
	private final BaseActivity activity;
	private final Handler uiHandler = new Handler();
	private final EditText phoneInput, codeInput;
	private final Button sendCodeButton;
	private final TextView userLine;

	public WeShopLoginView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		inflate(activity, R.layout.weshop_login, this);
		phoneInput = (EditText) findViewById(R.id.weshop_phone);
		codeInput = (EditText) findViewById(R.id.weshop_code);
		sendCodeButton = (Button) findViewById(R.id.weshop_send_code);
		userLine = (TextView) findViewById(R.id.weshop_user_line);
		sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
		findViewById(R.id.weshop_login).setOnClickListener(new HideKeyboardClickListener(this));
		findViewById(R.id.weshop_first_link).setOnClickListener(new FirstFilterClickListener(this));
		findViewById(R.id.weshop_second_link).setOnClickListener(new SecondFilterClickListener(this));
		activity.resumeCallbacks.add(new Callback() {
			public void call() {
				check();
			}
		});
	}

	private void check() {
		new LoginCheckTask(activity, uiHandler, userLine).execute();
	}

	public static void showMessage(WeShopLoginView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.dialog_title).setMessage(message)
				.setPositiveButton(R.string.ok, new EmptyDialogClickListener(view)).show();
		view.check();
	}

	public static BaseActivity getActivity(WeShopLoginView view) {
		return view.activity;
	}

	public static Button getSendCodeButton(WeShopLoginView view) {
		return view.sendCodeButton;
	}

	public static EditText getPhoneInput(WeShopLoginView view) {
		return view.phoneInput;
	}

	public static EditText getCodeInput(WeShopLoginView view) {
		return view.codeInput;
	}

	public static Handler getUiHandler(WeShopLoginView view) {
		return view.uiHandler;
	}

	/** The input method, to hide the keyboard at login. */
	public static InputMethodManager getInputMethodManager(WeShopLoginView view) {
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}
}
