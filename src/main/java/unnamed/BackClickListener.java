package unnamed;

import android.view.View;

import cn.zhui.client2365032.MediaPlayerActivity;

/**
 * Listener that closes the media player activity.
 *
 */
public final class BackClickListener
    implements View.OnClickListener
{
    /**
     * The MediaplayerActivity that owns us.
     * */
    private MediaPlayerActivity activity;

    public BackClickListener(MediaPlayerActivity act)
    {
        activity = act;
    }

    /**
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v)
    {
            activity.finish();
    }
}
