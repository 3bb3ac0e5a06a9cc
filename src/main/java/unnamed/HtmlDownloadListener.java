/*
 * When the web view starts a download, asks the user to confirm in a dialog. The OK button's
 * listener receives the download URL, and the Cancel listener receives only this owner. The user
 * agent, content disposition, MIME type and length are not used.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.HtmlModeActivity;

/**
 * Listener for webview download action.
 *
 */
public final class HtmlDownloadListener
    implements DownloadListener
{
    /**
     * The HtmlModeActivity that owns us.
     * */
    final HtmlModeActivity activity;

    public HtmlDownloadListener(final HtmlModeActivity act)
    {
        activity = act;
    }

    @Override
    public final void onDownloadStart(
        final String url,
        final String ua,
        final String contentDisp,
        final String mimetype,
        final long contentLength)
    {
        // Nothing is downloaded in this method; the URL is only handed to the confirm listener.
        new AlertDialog.Builder(activity)
            .setIcon(R.drawable.icon)
            .setTitle(R.string.dialog_title)
            .setMessage(R.string.download_confirm)
            .setPositiveButton(
                    R.string.ok,
                    new DownloadConfirmListener(this, url))
            .setNegativeButton(
                    R.string.cancel,
                    new DownloadCancelListener(this))
            .show();
    }
}
