package vn.com.cyretro.qlnh.obnodex.util.ayaispeech;

import app.speech.SpeechMessage;
import app.speech.SpeechMessageQueue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Queues speech messages for a media player set through setMediaPlayerConfig; getMessageSpeaking
 * returns null when nothing is speaking.
 */
public interface ISpeechMessageQueue {

    /**
     * Set media player configurator
     */
    void setMediaPlayerConfig(@NotNull ISpeechMediaPlayerConfig config);

    /**
     * Starts the dispatchers that stopQueue later stops.
     */
    void startQueue();

    /**
     * Add message to queue
     */
    @NotNull
    <T> SpeechMessageQueue addMessage(@NotNull SpeechMessage<T> message);

    /**
     * Stop queue dispatchers
     */
    void stopQueue();

    /**
     * Check whether a message has been spoken
     */
    boolean hasMessageSpoke(@NotNull String path);

    /**
     * Finish speech message
     */
    <T> void finishSpeechMessage(@NotNull SpeechMessage<T> message);

    /**
     *
     * @return message that is speaking
     */
    @Nullable
    String getMessageSpeaking();

    /**
     * Cancel all speech actions
     */
    void cancelAllSpeech();
}
