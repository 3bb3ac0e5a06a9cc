package cn.zhui.client2365032;

import android.content.Intent;
import android.view.View;

import unnamed.RegFormView;

/** Registers a new user and logs in as it; closes with RESULT_OK. */
public class RegActivity extends BaseActivity {
	@Override
	public View createContentView(Intent intent) {
		return new RegFormView(this, this);
	}
}
