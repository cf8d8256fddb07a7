/*
 * On playback completion it releases the SpeechMediaPlayer's MediaPlayer through stopSpeech and
 * then reports onSpoke to the registered callback; if stopSpeech throws, the exception is logged
 * and onSpoke is not called.
 */
package app.speech;

import android.media.MediaPlayer;

import app.util.DeviceHelper;

import vn.com.cyretro.qlnh.obnodex.util.ayaispeech.ISpeechMediaPlayerCallback;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final SpeechMediaPlayer mediaPlayer;

    public CompletionListener(SpeechMediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        try {
            this.mediaPlayer.stopSpeech();
            ISpeechMediaPlayerCallback callBack = this.mediaPlayer.callback;
            if (callBack != null) {
                callBack.onSpoke();
            }
        } catch (Exception e) {
            DeviceHelper.logException(e);
        }
    }
}
