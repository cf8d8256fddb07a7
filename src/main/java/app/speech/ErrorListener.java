package app.speech;

import android.media.MediaPlayer;

import vn.com.cyretro.qlnh.obnodex.util.ayaispeech.ISpeechMediaPlayerCallback;

public final class ErrorListener implements MediaPlayer.OnErrorListener {
    public final SpeechMediaPlayer mediaPlayer;

    public ErrorListener(SpeechMediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    /**
     * Returning true keeps MediaPlayer from also calling its completion listener, which would
     * report onSpoke; the failed player is released here instead, so the next speech gets a fresh
     * one.
     */
    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int errorWhat, int errorExtra) {
        mediaPlayer.release();
        this.mediaPlayer.player = null;
        ISpeechMediaPlayerCallback callBack = this.mediaPlayer.callback;
        if (callBack != null) {
            callBack.onErrorSpeech();
        }
        return true;
    }
}
