/*
 * Frees a media player that has finished playing and clears the activity's reference to it.
 */
package app.kds.main.callbacks;

import android.media.MediaPlayer;

import vn.com.cyretro.qlnh.obnodex.ui.main.MainActivity;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MainActivity activity;
    public MediaCompletionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        if (mp != null) {
            // The player is stopped, reset and then released; once released it cannot be reused,
            // so the activity's reference is set to null.
            mp.stop();
            mp.reset();
            mp.release();
            MainActivity.setMediaPlayer(activity, null);
        }

        // Runs even for a null player, so the flag is cleared in either case.
        MainActivity.setRingtoneFailed(activity, false);
    }
}
