/*
 * Holds date and time pattern strings in the letters of Java date formatters, reached through
 * getters on the single instance or directly as static fields. Most patterns are non-final
 * statics, so assigning one changes what its getter returns everywhere.
 */
package app.util;

import org.jetbrains.annotations.NotNull;

public final class DateFormats {
    @NotNull
    public final String getFullDateTimePattern() {
        return fullDateTimePattern;
    }

    @NotNull
    public final String getDatePattern() {
        return datePattern;
    }

    @NotNull
    public final String getDateTimeAmPmSlashPattern() {
        return dateTimeAmPmSlashPattern;
    }

    @NotNull
    public final String getTimePattern() {
        return timePattern;
    }

    @NotNull
    public final String getTime24Pattern() {
        return time24Pattern;
    }

    @NotNull
    public final String getDateTime24Pattern() {
        return dateTime24Pattern;
    }

    @NotNull
    public final String getIsoDateTimePattern() {
        return isoDateTimePattern;
    }

    /**
     * These three are fixed and have no getters; lowercase hh with a gives a 12-hour clock with an
     * AM/PM marker.
     */
    @NotNull
    public static final String monthYearPattern = "MM/yyyy";
    @NotNull
    public static final String timeAmPmPattern = "hh:mm a";
    @NotNull
    public static final String dateTimeAmPmPattern = "yyyy-MM-dd hh:mm a";
    @NotNull
    public static String datePattern = "dd/MM/yyyy";
    @NotNull
    public static String timePattern = "hh:mm a";
    /**
     * Uppercase HH is the 24-hour clock, so no marker is needed.
     */
    @NotNull
    public static String time24Pattern = "HH:mm";
    @NotNull
    public static String dateTime24Pattern = "yyyy-MM-dd HH:mm";
    /**
     * The quoted T is a literal separator between the date and the time.
     */
    @NotNull
    public static String isoDateTimePattern = "yyyy-MM-dd'T'HH:mm:ss";
    @NotNull
    public static String dateTimeAmPmSlashPattern = "dd/MM/yyyy hh:mm a";
    /**
     * Puts the month before the day, unlike datePattern and dateTimeAmPmSlashPattern, which put
     * the day first.
     */
    @NotNull
    public static String fullDateTimePattern = "MM/dd/yyyy hh:mm:ss a";

    static {
        DateFormats formats = new DateFormats();
        instance = formats;
        // Reassigns the same values the field initializers already set.
        datePattern = "dd/MM/yyyy";
        timePattern = "hh:mm a";
        time24Pattern = "HH:mm";
        dateTime24Pattern = "yyyy-MM-dd HH:mm";
        isoDateTimePattern = "yyyy-MM-dd'T'HH:mm:ss";
        dateTimeAmPmSlashPattern = "dd/MM/yyyy hh:mm a";
        fullDateTimePattern = "MM/dd/yyyy hh:mm:ss a";
    }

    public static final DateFormats instance;
}
