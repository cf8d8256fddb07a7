/*
 * Supported locales, each holding a language-region tag; OTHER holds the plain string "other"
 * instead of a tag.
 */
package app.kitchen.enums;

import org.jetbrains.annotations.NotNull;

public enum AppLocale {
    VIETNAMESE("vi-VN"),
    ENGLISH("en-US"),
    GERMANY("de-DE"),
    MYANMAR("my-MM"),
    CAMBODIA("km-KH"),
    INDONESIA("in-ID"),
    LAOS("lo-LA"),
    THAI("th-TH"),
    OTHER("other");

    @NotNull
    public String value;

    AppLocale(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
