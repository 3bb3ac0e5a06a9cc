/*
 * Toggles the activity's media player on each click. While paused the button shows the play icon,
 * and while playing it shows the pause icon.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2365032.R;
import cn.zhui.client2365032.MediaPlayerActivity;

/**
 * Listener for events from the play/pause button.
 *
 */
public final class PlayPauseListener
    implements View.OnClickListener
{
    /**
     * The MediaplayerActivity that owns us.
     * */
    private MediaPlayerActivity activity;

    public PlayPauseListener(MediaPlayerActivity act)
    {
        activity = act;
    }

    /**
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v)
    {
        // The choice is made from the player's real state, not from the button image.
        if (MediaPlayerActivity.getMediaPlayer(activity).isPlaying())
        {
            MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.btn_play);
            MediaPlayerActivity.getMediaPlayer(activity).pause();
        }
        else
        {
            MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.btn_pause);
            MediaPlayerActivity.getMediaPlayer(activity).start();
        }
    }
}
