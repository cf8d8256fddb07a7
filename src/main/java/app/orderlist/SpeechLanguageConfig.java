package app.orderlist;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import app.util.LanguageHandler;
import vn.com.cyretro.qlnh.obnodex.util.ayaispeech.ISpeechMediaPlayerConfig;

public final class SpeechLanguageConfig implements ISpeechMediaPlayerConfig {
    @Override
    @NotNull
    public String getLanguageCode() {
        // Only German and English are passed through. Any other resolved code, including null,
        // falls back to Vietnamese.
        String lang = LanguageHandler.Companion.getInstance().resolveLanguageCode();
        return Intrinsics.areEqual((Object) lang, (Object) LanguageHandler.Companion.getGermanCode()) ?
                LanguageHandler.Companion.getGermanCode() :
                Intrinsics.areEqual((Object) lang, (Object) LanguageHandler.Companion.getEnglishCode()) ?
                        LanguageHandler.Companion.getEnglishCode() :
                        LanguageHandler.Companion.getVietnameseCode();
    }
}
