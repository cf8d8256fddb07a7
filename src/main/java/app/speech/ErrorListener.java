package app.speech;

import android.media.MediaPlayer;

import vn.com.cyretro.qlnh.obnodex.util.ayaispeech.ISpeechMediaPlayerCallback;

public final class ErrorListener implements MediaPlayer.OnErrorListener {
    public final SpeechMediaPlayer mediaPlayer;

    public ErrorListener(SpeechMediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    /**
     * Returning false makes MediaPlayer also call its completion listener, if one is set, which
     * releases the player and reports onSpoke.
     */
    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int errorWhat, int errorExtra) {
        ISpeechMediaPlayerCallback callBack = this.mediaPlayer.callback;
        if (callBack != null) {
            callBack.onErrorSpeech();
        }
        return false;
    }
}
