/*
 * Priority levels from lowest to highest; SpeechMessage.compareTo uses their ordinals, so later
 * constants sort earlier.
 */
package app.speech;

public enum SpeechPriority {
    LOW,
    NORMAL,
    HIGH,
    IMMEDIATE;
}
