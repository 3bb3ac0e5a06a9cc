/*
 * Hands the result of a file-picking activity to the upload callback the web view is holding, then
 * clears it.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

import cn.zhui.client2365032.view.InnerWebView;

public final class InnerWebViewFileChooserCallback implements ActivityResultCallback {
    private InnerWebView view;

    public InnerWebViewFileChooserCallback(InnerWebView view) {
        this.view = view;
    }

    @Override
    @TargetApi(value = 7)
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != 1) return;
        // Without a waiting callback there is nobody to answer, so the result is dropped.
        if (InnerWebView.getUploadMessage(this.view) == null) return;
        Uri uri = null;
        // A cancel or a missing intent delivers null.
        if (intent != null && resultCode == Activity.RESULT_OK) {
            uri = intent.getData();
        }
        InnerWebView.getUploadMessage(this.view).onReceiveValue(uri);
        // Clearing it after the answer means a later result with code 1 finds null and is ignored.
        InnerWebView.setUploadMessage(this.view, (ValueCallback) null);
    }
}
