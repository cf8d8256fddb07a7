package vn.com.cyretro.qlnh.obnodex.util.ayaispeech;

/**
 * A queued speech item that can be marked finished.
 */
public interface ISpeechMessage {
    /**
     * Finish speech message
     */
    void finish();
}
