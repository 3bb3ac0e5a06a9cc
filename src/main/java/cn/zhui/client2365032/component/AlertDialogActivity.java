package cn.zhui.client2365032.component;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;

/**
 * Shows a form result that comes with a next action: its message, and a button that runs the action.
 * A successful result hands its UIControl back to the form, which applies it when this closes.
 */
public class AlertDialogActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView message = new TextView(this);
		message.setText(getIntent().getStringExtra("ReturnCode"));
		if (getIntent().getBooleanExtra("Status", false))
			setResult(RESULT_OK, new Intent().putExtra("UIControl", getIntent().getIntExtra("UIControl", 0)));
		layout.addView(message);
		Button button = new Button(this);
		button.setText(item.title);
		button.setOnClickListener(v -> {
			ActionDispatcher.runAction(this, item, null);
			finish();
		});
		layout.addView(button);
		setContentView(layout);
	}
}
