/*
 * Supplies the speech player with a language code taken from the app's resolved language.
 */
package app.orderlist;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import app.util.LanguageHandler;
import vn.com.cyretro.qlnh.obnodex.util.ayaispeech.ISpeechMediaPlayerConfig;

public final class SpeechLanguageConfig implements ISpeechMediaPlayerConfig {
    @Override
    @NotNull
    public String getLanguageCode() {
        String lang = LanguageHandler.LanguageHandlerCompanion.getInstance().getResolveLanguageCode();
        // German and English codes pass through as resolved. Any other value, including null,
        // which areEqual treats as unequal, falls back to the Vietnamese code.
        return Intrinsics.areEqual((Object) lang, (Object) LanguageHandler.LanguageHandlerCompanion.getGermanCode()) ?
                LanguageHandler.LanguageHandlerCompanion.getGermanCode() :
                Intrinsics.areEqual((Object) lang, (Object) LanguageHandler.LanguageHandlerCompanion.getEnglishCode()) ?
                        LanguageHandler.LanguageHandlerCompanion.getEnglishCode() :
                        LanguageHandler.LanguageHandlerCompanion.getVietnameseCode();
    }
}
