package vn.com.cyretro.qlnh.obnodex.util.ayaispeech;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies settings such as language to the speech engine.
 */
public interface ISpeechMediaPlayerConfig {

    /**
     * Language code of media player engine
     */
    @NotNull
    String getLanguageCode();
}
