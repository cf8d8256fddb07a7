/*
 * Starts playback once the media player is prepared, after setting the activity's ringtone flag to
 * true; MediaCompletionListener sets that flag back to false.
 */
package app.kds.main.callbacks;

import android.media.MediaPlayer;

import vn.com.cyretro.qlnh.obnodex.ui.main.MainActivity;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MainActivity activity;
    public MediaPreparedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        MainActivity.setRingtoneFailed(activity, true);
        mediaPlayer.start();
    }
}
