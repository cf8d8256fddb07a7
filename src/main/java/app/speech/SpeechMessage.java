/*
 * One text item for the speech dispatcher: the message text, an optional id, a spoken flag, an
 * insertion sequence and a priority. compareTo orders messages by priority and then sequence, and
 * finish hands the message back to the SpeechMessageQueue it was given. setQueue and setMessage
 * must be called before finish or getMessage, which throw when those fields are null.
 */
package app.speech;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.util.ayaispeech.ISpeechMessage;

public final class SpeechMessage<T> implements ISpeechMessage, Comparable<SpeechMessage<T>> {
    @NotNull public String  mMessage;
    @Nullable public String  mMessageId;
    /**
     * Set only by markSpoken; the dispatcher finishes a spoken message without playing it.
     */
    public boolean         mSpoken;
    public int             mSequence;

    @NotNull public SpeechMessageQueue   mQueue;
    @NotNull public SpeechPriority priority = SpeechPriority.NORMAL;

    public final void setQueue(@NotNull SpeechMessageQueue queue) {
        Intrinsics.checkNotNullParameter(queue, "<set-?>");
        this.mQueue = queue;
    }

    public final boolean isSpoken() {
        return this.mSpoken;
    }

    @Nullable
    public final String getMessageId() {
        return this.mMessageId;
    }

    @NotNull
    public final String getMessage() {
        String message = this.mMessage;
        if (message == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSpeechMessage");
            throw null;
        }
        return message;
    }

    @Override
    public void finish() {
        SpeechMessageQueue queue = this.mQueue;
        if (queue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSpeechMessageQueue");
            throw null;
        }
        queue.finishSpeechMessage(this);
    }

    public final void setMessage(@NotNull String message) {
        Intrinsics.checkNotNullParameter(message, "<set-?>");
        this.mMessage = message;
    }

    public final void setSequence(int sequence) {
        this.mSequence = sequence;
    }

    // Higher priority first; equal priorities keep their sequence order.
    @Override
    public int compareTo(@NotNull SpeechMessage<T> other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Ordinals rise from LOW 0 to IMMEDIATE 3, so a NORMAL message compared with a HIGH one
        // gives 2 - 1 = 1 and sorts after it; at equal priority, sequences 4 and 7 give -3, so 4
        // comes first.
        return other.priority == this.priority ? this.mSequence - other.mSequence : other.priority.ordinal() - this.priority.ordinal();
    }

    public final void markSpoken() {
        this.mSpoken = true;
    }
}
