/*
 * Supported languages paired with locale-style codes. The Companion maps a code string back to a
 * language.
 */
package app.kitchen.enums;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum Language2 {
    /**
     * OTHER holds the empty code, so fromLanguageCode maps an empty string to OTHER rather than
     * VIETNAM.
     */
    VIETNAM("vi-VN"), GERMANY("de-DE"), MYANMAR("my-MM"), OTHER("");

    public static final Companion Companion = new Companion();

    @NotNull
    public String languageCode;

    Language2(String languageCode) {
        this.languageCode = languageCode;
    }

    @NotNull
    public final String getLanguageCode() {
        return languageCode;
    }

    public static final class Companion {
        public Companion() {
        }

        /** Unknown or missing codes fall back to VIETNAM. */
        @NotNull
        public final Language2 fromLanguageCode(@Nullable String languageCode) {
            // This check must come before the switch, because switching on a null String throws
            // NullPointerException.
            if (languageCode == null) {
                return VIETNAM;
            }
            Language2 language;
            // Matching is exact and case-sensitive, so de-de does not match GERMANY and yields
            // VIETNAM through the default branch.
            switch (languageCode) {
                case "vi-VN":
                    language = VIETNAM;
                    break;
                case "de-DE":
                    language = GERMANY;
                    break;
                case "my-MM":
                    language = MYANMAR;
                    break;
                case "":
                    language = OTHER;
                    break;
                default:
                    language = VIETNAM;
            }
            return language;
        }

    }
}
