/*
 * Collects speech messages for a SpeechMessageDispatcher thread, which receives the priority
 * queue, the spokenIds set and the media player config. addMessage stamps each message with this
 * queue and a rising sequence number, and records it in pendingMessages until finishSpeechMessage
 * removes it. Calls must come in order: setMediaPlayerConfig before startQueue, and startQueue
 * before addMessage, since both lateinit fields are otherwise unset. stopQueue marks every pending
 * message spoken and quits the thread.
 */
package app.speech

import android.content.Context
import android.text.TextUtils
import java.util.HashSet
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.atomic.AtomicInteger
import vn.com.cyretro.qlnh.obnodex.util.ayaispeech.ISpeechMediaPlayerConfig
import vn.com.cyretro.qlnh.obnodex.util.ayaispeech.ISpeechMessageQueue

class SpeechMessageQueue(val context: Context) : ISpeechMessageQueue {
    private var speakingThread: SpeechMessageDispatcher? = null
    private lateinit var mediaPlayerConfig: ISpeechMediaPlayerConfig
    private lateinit var sequenceGenerator: AtomicInteger
    private val messageQueue = PriorityBlockingQueue<SpeechMessage<*>>()
    private val spokenIds = HashSet<String>()
    private val pendingMessages = HashSet<SpeechMessage<*>>()

    /**
     * Stops any running dispatcher first, then starts the sequence again from zero, so the next
     * message gets 1.
     */
    fun reset() {
        stopQueue()
        sequenceGenerator = AtomicInteger()
        spokenIds.clear()
        pendingMessages.clear()
    }

    override fun <T> addMessage(speechMessage: SpeechMessage<T>): SpeechMessageQueue {
        speechMessage.setQueue(this)
        synchronized(pendingMessages) {
            pendingMessages.add(speechMessage)
        }
        // The sequence is set before the add, so it is already in place when the message enters
        // messageQueue.
        speechMessage.setSequence(sequenceGenerator.incrementAndGet())
        messageQueue.add(speechMessage)
        return this
    }

    override fun getMessageSpeaking(): String? {
        return speakingThread?.getSpeakingMessageId()
    }

    override fun cancelAllSpeech() {
        synchronized(pendingMessages) {
            // Messages are only marked, not removed from messageQueue or pendingMessages.
            pendingMessages.forEach { it.markSpoken() }
        }
    }

    override fun <T> finishSpeechMessage(speechMessage: SpeechMessage<T>) {
        synchronized(pendingMessages) {
            pendingMessages.remove(speechMessage)
        }
    }

    override fun setMediaPlayerConfig(config: ISpeechMediaPlayerConfig){
        mediaPlayerConfig = config
    }

    override fun startQueue() {
        // A new dispatcher starts only when none exists or the current one is not running. reset()
        // clears the old thread's state before the replacement is built.
        if (speakingThread?.isRunning() != true) {
            reset()
            speakingThread = SpeechMessageDispatcher(messageQueue, spokenIds, mediaPlayerConfig)
            speakingThread?.start()
        }
    }

    override fun stopQueue() {
        cancelAllSpeech()
        speakingThread?.quit()
    }

    override fun hasMessageSpoke(id: String): Boolean {
        // Locks spokenIds because the dispatcher is handed the same set. Empty entries are
        // skipped, so an empty id never matches.
        synchronized(spokenIds) {
            val iterator = spokenIds.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (next.isEmpty()) continue
                if (TextUtils.equals(next, id)) return true
            }
        }

        return false
    }
}
