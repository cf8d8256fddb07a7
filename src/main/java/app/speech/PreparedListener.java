/*
 * Once prepareAsync finishes, it tells the callback onPrepareSpeech first and only then starts
 * playback. It starts the player held in SpeechMediaPlayer.player, not the one passed in, so
 * nothing plays if that field was cleared in the meantime.
 */
package app.speech;

import android.media.MediaPlayer;

import vn.com.cyretro.qlnh.obnodex.util.ayaispeech.ISpeechMediaPlayerCallback;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final SpeechMediaPlayer mediaPlayer;

    public PreparedListener(SpeechMediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public final void onPrepared(MediaPlayer it) {
        ISpeechMediaPlayerCallback callBack = this.mediaPlayer.callback;
        if (callBack != null) {
            callBack.onPrepareSpeech();
        }
        MediaPlayer player = this.mediaPlayer.player;
        if (player != null) {
            player.start();
        }
    }
}
