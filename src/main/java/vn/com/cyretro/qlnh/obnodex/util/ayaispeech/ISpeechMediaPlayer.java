package vn.com.cyretro.qlnh.obnodex.util.ayaispeech;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Speech player driven by the queue; callbacks report its progress.
 */
public interface ISpeechMediaPlayer {

    /**
     * Init sound engine
     */
    void initMediaPlayer();

    /**
     * Start speech sound
     */
    void startSpeech(@NotNull String speechMessage);

    /**
     * Stop all speech sound
     */
    void stopSpeech();

    /**
     * True while speech sound is currently being played.
     */
    boolean isPlaying();

    /**
     * Set callback speech action
     */
    void registerCallBack(@Nullable ISpeechMediaPlayerCallback callback);
}
