/*
 * Speaks text by streaming audio from a text-to-speech URL through Android's MediaPlayer.
 * startSpeech creates a player when none exists, sets the prepared and error listeners, sets the
 * data source, prepares asynchronously and attaches the completion listener; those listeners then
 * start playback, report to the registered callback, and release the player on completion or
 * error. Because stopSpeech and ErrorListener both set player to null, each utterance after one
 * that finished or failed gets a new MediaPlayer.
 */
package app.speech;

import android.media.MediaPlayer;

import app.format.CollectionUtilsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.util.ayaispeech.ISpeechMediaPlayer;
import vn.com.cyretro.qlnh.obnodex.util.ayaispeech.ISpeechMediaPlayerCallback;
import vn.com.cyretro.qlnh.obnodex.util.ayaispeech.ISpeechMediaPlayerConfig;

public final class SpeechMediaPlayer implements ISpeechMediaPlayer {
    public MediaPlayer player;
    /**
     * Receives prepare, spoke and error events from the listeners; only one callback is held, and
     * registering another replaces it.
     */
    public ISpeechMediaPlayerCallback callback;
    @Nullable public ISpeechMediaPlayerConfig config;

    @Override
    public void initMediaPlayer() {
        // An existing player is reused, and listeners are attached again on every call, replacing
        // those set before.
        if (this.player == null) {
            this.player = new MediaPlayer();
        }
        MediaPlayer it = this.player;
        if (it != null) {
            it.setOnPreparedListener(new PreparedListener(this));
        }
        it = this.player;
        if (it != null) {
            it.setOnErrorListener(new ErrorListener(this));
        }
    }

    @Override
    public boolean isPlaying() {
        MediaPlayer player = this.player;
        boolean playing = player != null ? player.isPlaying() : false;
        return playing;
    }

    @Override
    public void registerCallBack(@Nullable ISpeechMediaPlayerCallback callBack) {
        this.callback = callBack;
    }

    @Override
    public void startSpeech(@NotNull String content) {
        // Any exception, including a checked IOException from setDataSource, is rethrown unchanged
        // through sneakyThrow.
        try {
            String url;
            Intrinsics.checkNotNullParameter(content, "content");
            initMediaPlayer();
            url = buildUrl(content);
            MediaPlayer player = this.player;
            if (player != null) {
                player.setDataSource(url);
            }
            player = this.player;
            if (player != null) {
                player.prepareAsync();
            }
            player = this.player;
            if (player != null) {
                player.setOnCompletionListener(new CompletionListener(this));
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void stopSpeech() {
        // Stops, resets and releases, then drops the reference, so isPlaying reports false and the
        // next startSpeech builds a new player.
        MediaPlayer player = this.player;
        if (player != null) {
            player.stop();
        }
        player = this.player;
        if (player != null) {
            player.reset();
        }
        player = this.player;
        if (player != null) {
            player.release();
        }
        this.player = null;
    }

    public final void setConfig(@Nullable ISpeechMediaPlayerConfig config) {
        this.config = config;
    }

    public final String buildUrl(String speech) throws UnsupportedEncodingException {
        ISpeechMediaPlayerConfig config = this.config;
        // A null or empty language code falls back to vi, and the same code is sent as both source
        // and target; the text is URL-encoded as UTF-8, so "a b" becomes "a+b".
        String languageCode = CollectionUtilsKt.orDefault(config != null ? config.getLanguageCode() : null, "vi");
        Object[] objArr = new Object[]{URLEncoder.encode(speech, "UTF-8"), languageCode, languageCode};
        String format = String.format("https://tts.example/api/tts?query=%s&targetLang=%s&sourceLang=%s", Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkNotNullExpressionValue((Object) format, "java.lang.String.format(format, *args)");
        return format;
    }

    // Rethrows a checked exception unchecked, since the interface method declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
