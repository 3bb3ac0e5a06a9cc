package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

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
        new AlertDialog.Builder(activity)
            .setIcon(2130837643)
            .setTitle(2131165220)
            .setMessage(2131165360)
            .setPositiveButton(
                    2131165217,
                    new DownloadConfirmListener(this, url))
            .setNegativeButton(
                    2131165218,
                    new DownloadCancelListener(this))
            .show();
    }
}
