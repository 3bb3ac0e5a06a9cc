package cn.zhui.client2365032;

import android.app.Activity;

/** Declared here; its screen comes with its own part of the app. */
public class ShareActivity extends Activity {
}
