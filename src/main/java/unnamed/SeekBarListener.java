/*
 * Turns user drags on the seek bar into player seeks. The bar position is scaled to a time within
 * the track. Changes made by code are not passed on to the player.
 */
package unnamed;

import android.widget.SeekBar;

import cn.zhui.client2365032.MediaPlayerActivity;

/**
 * Listens for events from the seek bar.
 *
 */
public final class SeekBarListener
    implements SeekBar.OnSeekBarChangeListener
{
    /**
     * The MediaplayerActivity that owns us.
     * */
    private MediaPlayerActivity activity;

    public SeekBarListener(MediaPlayerActivity act)
    {
        activity = act;
    }

    /**
     * @see android.widget.SeekBar.OnSeekBarChangeListener#onProgressChanged(android.widget.SeekBar, int, boolean)
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        // Programmatic progress updates are ignored here, so they never trigger a seek.
        if (fromUser)
        {
            // The position is scaled to milliseconds: with max 100, progress 25 and a 200000 ms
            // track, it seeks to 50000 ms. The 1.0 factor avoids integer division, which would
            // give 0 for any progress below max.
            MediaPlayerActivity.getMediaPlayer(activity).seekTo(
                    (int)(1.0 * progress / seekBar.getMax() * MediaPlayerActivity.getMediaPlayer(activity).getDuration()));
            seekBar.setProgress(progress);
        }
    }

    /**
     * @see android.widget.SeekBar.OnSeekBarChangeListener#onStartTrackingTouch(android.widget.SeekBar)
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {
        // empty
    }

    /**
     * @see android.widget.SeekBar.OnSeekBarChangeListener#onStopTrackingTouch(android.widget.SeekBar)
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {
        // empty
    }
}
