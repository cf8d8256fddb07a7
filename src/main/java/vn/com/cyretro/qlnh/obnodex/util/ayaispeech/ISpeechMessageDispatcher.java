/*
 * Exposes the id of the message being spoken, which may be null, the playback state, and shutdown.
 */
package vn.com.cyretro.qlnh.obnodex.util.ayaispeech;

import org.jetbrains.annotations.Nullable;

public interface ISpeechMessageDispatcher {

    @Nullable
    String getSpeakingMessageId();

    boolean isMediaPlaying();

    /**
     * Quit dispatcher
     */
    void quit();
}
