/*
 * Date helpers built on the system clock and the default locale and time zone: signed minute
 * differences from now, a twelve-hour shift back, bucketing of elapsed time into a TimeSpec, and
 * formatting or parsing with a pattern the caller supplies. Every helper accepts a null date; null
 * counts as now in diffHoursMinutes and minus12Hours, gives 1 in minutesSince and gives an empty
 * string when formatting. Each call builds its own SimpleDateFormat, so no formatter instance is
 * shared between calls.
 */
package app.format;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.kitchen.enums.TimeSpec;

import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DateUtilsKt {
    /**
     * Minutes from now until the date, truncated toward zero: 135 minutes ahead gives (2, 15,
     * 135), 75 minutes ago gives (-1, -15, -75), and null gives (0, 0, 0).
     */
    @NotNull
    public static final Triple<Integer, Integer, Integer> diffHoursMinutes(@Nullable Date $this$diffHoursMinutes) {
        Date now = new Date();
        int diff = (int)((($this$diffHoursMinutes != null?$this$diffHoursMinutes.getTime():now.getTime()) - now.getTime()) / 60000);
        int diffHour = diff / 60;
        int diffMinute = diff % 60;
        return new Triple<>(diffHour, diffMinute, diff);
    }

    @NotNull
    public static final Date minus12Hours(@Nullable Date $this$minus12Hours) {
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "calendar");
        // A null date leaves the calendar at now.
        if ($this$minus12Hours != null) {
            calendar.setTime($this$minus12Hours);
        }
        // Field 11 is Calendar.HOUR_OF_DAY; adding -12 rolls the day, month and year back as
        // needed, so 03:00 becomes 15:00 on the previous day.
        calendar.add(11, -12);
        Date time = calendar.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "calendar.time");
        return time;
    }

    /**
     * Picks a TimeSpec from how long ago the date was; a date that is now or in the future gives t
     * <= 0 and falls through to Now.
     */
    @NotNull
    public static final TimeSpec toRelativeTime(@Nullable Date $this$toRelativeTime) {
        Calendar c = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(c, "startCalendar");
        if ($this$toRelativeTime != null) {
            c.setTime($this$toRelativeTime);
        }
        Calendar cnow = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(cnow, "nowCalendar");
        long t = cnow.getTimeInMillis() - ($this$toRelativeTime != null?$this$toRelativeTime.getTime():0L);
        Date time;
        double amount;
        if (t > 0L) {
            // Fields 2, 1 and 5 are MONTH, YEAR and DAY_OF_MONTH; any past date on another
            // calendar day is returned as OnDate before the duration checks below run.
            if(c.get(2) != cnow.get(2) || c.get(1) != cnow.get(1)) {
                time = c.getTime();
                Intrinsics.checkNotNullExpressionValue(time, "startCalendar.time");
                return new TimeSpec.OnDate(time);
            } else if(c.get(5) != cnow.get(5)) {
                time = c.getTime();
                Intrinsics.checkNotNullExpressionValue(time, "startCalendar.time");
                return new TimeSpec.OnDate(time);
            } else if(t < (long)59000) {
                return new TimeSpec.Unlimited();
            } else if(t < (long)3540000) {
                amount = Math.ceil((double)t / 60000.0);
                return new TimeSpec.Amount(amount);
            } else if(t < (long)82800000) {
                amount = Math.ceil((double)t / 3600000.0);
                return new TimeSpec.Rate(amount);
            } else if(cnow.get(5) - c.get(5) == 1) {
                time = c.getTime();
                Intrinsics.checkNotNullExpressionValue(time, "startCalendar.time");
                return new TimeSpec.AtTime(time);
            } else if(cnow.get(5) - c.get(5) <= 3) {
                int days = cnow.get(5) - c.get(5);
                return new TimeSpec.Count(days);
            }
        }
        return new TimeSpec.Now();
    }

    /**
     * Whole minutes elapsed, rounded down, so 150 seconds ago gives 2; a future date gives 0 and
     * null gives 1.
     */
    public static final int minutesSince(@Nullable Date $this$minutesSince) {
        int minutes;
        if ($this$minutesSince != null) {
            Date now = new Date();
            long distant = now.getTime() - $this$minutesSince.getTime();
            if (distant >= 0) {
                long minute = distant / 60000;
                minutes = Math.abs((int) minute);
            } else {
                minutes = 0;
            }
        } else {
            minutes = 1;
        }
        return minutes;
    }

    @NotNull
    public static final String formatDateTime(@Nullable Date $this$formatDateTime, @NotNull String dateTimeFormat) {
        Intrinsics.checkNotNullParameter(dateTimeFormat, "dateTimeFormat");
        Locale locale = Locale.getDefault();
        SimpleDateFormat dateFormat = new SimpleDateFormat(dateTimeFormat, locale);
        // The AM and PM markers are replaced by the fixed strings AM and PM, so the pattern letter
        // a prints them in every locale, while month and day names still follow the default
        // locale.
        DateFormatSymbols symbols = new DateFormatSymbols(locale);
        symbols.setAmPmStrings(new String[]{"AM", "PM"});
        dateFormat.setDateFormatSymbols(symbols);
        String result;
        if($this$formatDateTime != null) {
            result = dateFormat.format($this$formatDateTime);
            Intrinsics.checkNotNullExpressionValue((Object) result, "dateFormat.format(this)");
        } else {
            result = "";
        }

        return result;
    }

    /**
     * Returns null for null, empty or unparseable text; a parse failure is printed and swallowed,
     * not thrown, and text without a zone is read in the default time zone.
     */
    @Nullable
    public static final Date parseDate(@Nullable String $this$parseDate, @NotNull String dateTimeFormat) {
        Intrinsics.checkNotNullParameter(dateTimeFormat, "dateTimeFormat");
        SimpleDateFormat dateFormatter = new SimpleDateFormat(dateTimeFormat, Locale.getDefault());
        dateFormatter.setTimeZone(TimeZone.getDefault());
        String text = $this$parseDate;
        try {
            boolean isEmpty = true;
            if (!(text == null || text.length() == 0)) {
                isEmpty = false;
            }

            if (!isEmpty) {
                Date date = dateFormatter.parse(text);
                return date;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @NotNull
    public static final String formatDate(@Nullable Date $this$formatDate, @NotNull String dateTimeFormat) {
        Intrinsics.checkNotNullParameter(dateTimeFormat, "dateTimeFormat");
        // Unlike formatDateTime, this keeps the AM and PM markers of the default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat(dateTimeFormat, Locale.getDefault());
        String result;
        if($this$formatDate != null) {
            result = dateFormat.format($this$formatDate);
            Intrinsics.checkNotNullExpressionValue((Object) result, "dateFormat.format(this)");
        } else {
            result = "";
        }

        return result;
    }
}
