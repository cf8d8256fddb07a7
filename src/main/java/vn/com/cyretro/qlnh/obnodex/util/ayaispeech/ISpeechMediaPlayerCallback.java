/*
 * Four argumentless notifications covering speech preparation, playback, completion and errors.
 */
package vn.com.cyretro.qlnh.obnodex.util.ayaispeech;

public interface ISpeechMediaPlayerCallback {

    void onPrepareSpeech();

    void onSpeech();

    void onSpoke();

    void onErrorSpeech();
}
