/*
 * Background thread that plays queued speech messages one at a time. run blocks on the
 * BlockingQueue, marks speaking, finishes and skips messages already spoken, and otherwise
 * registers a SpeechCallback and starts playback; it takes no further message until a callback
 * sets speaking back to false. quit sets the stop flags and interrupts the thread, which ends run
 * when the thread is waiting in take.
 */
package app.speech;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;
import java.util.concurrent.BlockingQueue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.util.ayaispeech.ISpeechMediaPlayerConfig;
import vn.com.cyretro.qlnh.obnodex.util.ayaispeech.ISpeechMessageDispatcher;

public final class SpeechMessageDispatcher extends Thread implements ISpeechMessageDispatcher {
    @NotNull public BlockingQueue<SpeechMessage<?>> mMessageQueue;
    /**
     * Set of spoken message ids shared with the caller; SpeechCallback adds to it when playback
     * completes.
     */
    @NotNull public Set<String>     mIdOfItemSpoke;
    @NotNull public ISpeechMediaPlayerConfig mediaConfig;
    @NotNull static final String TAG = "SpeechMessageDispatcher";
    @NotNull public SpeechMediaPlayer speechPlayer;

    public boolean running;
    public boolean quitRequested;
    /**
     * volatile so that writes made through setSpeaking by SpeechCallback are seen by the loop in
     * run.
     */
    public volatile boolean speaking = false;
    /**
     * Set when a message is prepared and cleared on error or when a spoken message is skipped;
     * completion leaves it set.
     */
    @Nullable public String speakingMessageId = null;

    public SpeechMessageDispatcher(@NotNull BlockingQueue<SpeechMessage<?>> mMessageQueue, @NotNull Set<String> mIdOfItemSpoke, @NotNull ISpeechMediaPlayerConfig mediaConfig) {
        Intrinsics.checkNotNullParameter(mMessageQueue, "mMessageQueue");
        Intrinsics.checkNotNullParameter(mIdOfItemSpoke, "mIdOfItemSpoke");
        Intrinsics.checkNotNullParameter(mediaConfig, "mediaConfig");
        this.mMessageQueue = mMessageQueue;
        this.mIdOfItemSpoke = mIdOfItemSpoke;
        this.mediaConfig = mediaConfig;
        this.speechPlayer = new SpeechMediaPlayer();
        this.speechPlayer.setConfig(this.mediaConfig);
    }

    public final boolean isRunning() {
        return this.running;
    }

    @Override
    @Nullable
    public String getSpeakingMessageId() {
        return this.speakingMessageId;
    }

    @Override
    public boolean isMediaPlaying() {
        return this.speechPlayer.isPlaying();
    }

    @Override
    public void quit() {
        this.quitRequested = true;
        this.running = false;
        this.interrupt();
        Log.d(TAG, "SpeechMessageDispatcher was interrupted...");
    }

    @Override
    public void run() {
        super.run();
        Log.d(TAG, "SpeechMessageDispatcher is running...");
        // The outer loop re-enters the take loop whenever a callback has set speaking back to
        // false. running is set once, so a quit while a message plays is not undone here.
        this.running = true;
        while (true) {
            while (!this.speaking) {
                SpeechMessage<?> message;
                try {
                    message = this.mMessageQueue.take();
                    // speaking is set before any check, so a message that is then skipped must
                    // clear it again before the loop can take the next one.
                    this.speaking = true;
                } catch (InterruptedException e) {
                    this.speaking = false;
                    if (this.quitRequested) {
                        return;
                    }
                    continue;
                }

                if (message == null || message.isSpoken()) {
                    if (message != null) {
                        message.finish();
                    }

                    this.speaking = false;
                    this.speakingMessageId = null;
                    break;
                }

                String content = message.getMessage();
                this.speechPlayer.registerCallBack(new SpeechCallback(this, message, content));
                // startSpeech returns right after prepareAsync; playback, and the reset of
                // speaking, happen later in the listeners and in SpeechCallback.
                this.speechPlayer.startSpeech(message.getMessage());
                break;
            }
        }
    }

    public void setSpeaking(boolean speaking) {
        this.speaking = speaking;
    }

    public void setSpeakingMessageId(String messageId) {
        this.speakingMessageId = messageId;
    }

    public Set<String> getSpokenIds() {
        return this.mIdOfItemSpoke;
    }

}
