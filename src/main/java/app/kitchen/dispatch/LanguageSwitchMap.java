package app.kitchen.dispatch;

import app.kitchen.enums.Language;

/**
 * Maps Language constants to switch case indices
 */
public class LanguageSwitchMap {
    /**
     * Indexed by Language ordinal. Listed constants map to 1–5, and any other constant stays 0.
     */
    public static final int[] $SwitchMap$app$kitchen$enums$Language = new int[Language.values().length];

    static {
        // Each entry is guarded on its own, so a constant missing at runtime throws
        // NoSuchFieldError, which is ignored while the remaining entries are still set.
        try {
            $SwitchMap$app$kitchen$enums$Language[Language.VIETNAMESE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$kitchen$enums$Language[Language.ENGLISH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$kitchen$enums$Language[Language.GERMANY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$kitchen$enums$Language[Language.MYANMAR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$kitchen$enums$Language[Language.OTHER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
