/*
 * Stateless singleton whose getPrimaryName returns the constant "Language" as its ICustomPrimary
 * primary name; use the shared INSTANCE.
 */
package app.kds.sync;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.database.base.ICustomPrimary;

public final class LanguageKey implements ICustomPrimary {
    public static final LanguageKey INSTANCE = new LanguageKey();

    @Override
    @NotNull
    public final String getPrimaryName() {
        return "Language";
    }
}
