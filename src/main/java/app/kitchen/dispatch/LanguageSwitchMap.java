package app.kitchen.dispatch;

import app.kitchen.enums.AppLocale;

/**
 * Maps AppLocale constants to switch case indices
 */
public class LanguageSwitchMap {
    /**
     * Indexed by AppLocale ordinal. Listed constants map to 1–5, and any other constant stays 0.
     */
    public static final int[] $SwitchMap$app$kitchen$enums$AppLocale = new int[AppLocale.values().length];

    static {
        // Each entry is guarded on its own, so a constant missing at runtime throws
        // NoSuchFieldError, which is ignored while the remaining entries are still set.
        try {
            $SwitchMap$app$kitchen$enums$AppLocale[AppLocale.VIETNAMESE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$kitchen$enums$AppLocale[AppLocale.ENGLISH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$kitchen$enums$AppLocale[AppLocale.GERMANY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$kitchen$enums$AppLocale[AppLocale.MYANMAR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$kitchen$enums$AppLocale[AppLocale.OTHER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
