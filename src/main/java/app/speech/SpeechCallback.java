/*
 * Links the playback of one SpeechMessage to the dispatcher's state: preparing marks it as the
 * speaking message, and completion records its id as spoken, clears the speaking flag so the
 * dispatcher takes the next message, and passes the message to its queue through finish. An error
 * only clears the flag and the id, so the message is neither recorded nor finished.
 */
package app.speech;

import android.util.Log;

import vn.com.cyretro.qlnh.obnodex.util.ayaispeech.ISpeechMediaPlayerCallback;

public final class SpeechCallback implements ISpeechMediaPlayerCallback {
    public final SpeechMessageDispatcher dispatcher;
    public final SpeechMessage<?> message;
    public final String content;

    public SpeechCallback(SpeechMessageDispatcher dispatcher, SpeechMessage<?> message, String content) {
        this.dispatcher = dispatcher;
        this.message = message;
        this.content = content;
    }

    @Override
    public void onPrepareSpeech() {
        this.dispatcher.setSpeakingMessageId(this.message.getMessageId());
        this.dispatcher.setSpeaking(true);
        Log.d(SpeechMessageDispatcher.TAG, "onPrepareSpeech : " + this.content);
    }

    @Override
    public void onSpeech() {
        Log.d(SpeechMessageDispatcher.TAG, "onSpeech : " + this.content);
    }

    @Override
    public void onSpoke() {
        String messageId = this.message.getMessageId();
        // A null id is never recorded, and the contains check keeps an id from being added twice.
        if (messageId != null && !this.dispatcher.getSpokenIds().contains(messageId)) {
            this.dispatcher.getSpokenIds().add(messageId);
        }
        this.dispatcher.setSpeaking(false);
        this.message.finish();
        Log.d(SpeechMessageDispatcher.TAG, "onSpoke : " + this.content);
    }

    @Override
    public void onErrorSpeech() {
        this.dispatcher.setSpeaking(false);
        this.dispatcher.setSpeakingMessageId(null);
        Log.d(SpeechMessageDispatcher.TAG, "onErrorSpeech : " + this.content);
    }
}
