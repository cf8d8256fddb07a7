/*
 * Stateless Callable, shared as one instance, that returns the available languages from
 * LanguageHandler, so the lookup runs wherever the Callable is scheduled.
 */
package app.ui.popup.language;

import java.util.List;
import java.util.concurrent.Callable;

import app.util.LanguageHandler;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.model.Language;

public final class LanguageListLoader implements Callable {
    public static final LanguageListLoader instance = new LanguageListLoader();

    @Override
    @NotNull
    public final List<Language> call() {
        return LanguageHandler.LanguageHandlerCompanion.getInstance().getLanguages();
    }
}
