/*
 * Implements IPaserDateTime by passing each conversion to DateUtilsKt.parseDate or
 * DateUtilsKt.formatDate with a fixed pattern, so every caller of that interface reads and writes
 * date text in the patterns chosen here. As annotated, parsers return a nullable Date and
 * formatters return a non-null String. DateUtilsKt decides what happens with null or unparsable
 * input.
 */
package app;

import java.util.Date;

import app.format.DateUtilsKt;

import libraries.sqlite.IPaserDateTime;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DateTimeParser implements IPaserDateTime {
  @Nullable @Override public Date parserStringToDateTime(@Nullable String value) {
    return DateUtilsKt.parseDate(value, "yyyy-MM-dd HH:mm:ss");
  }

  @Nullable @Override public Date parserStringToDate(@Nullable String value) {
    return DateUtilsKt.parseDate(value, "yyyy-MM-dd HH:mm:ss");
  }

  @Nullable @Override public Date parserStringToDateTimeWithMinisecond(@Nullable String value) {
    return DateUtilsKt.parseDate(value, "yyyy-MM-dd HH:mm:ss.SSS");
  }

  @NotNull @Override public String parserDateTimeToStringWithMinisecond(@Nullable Date value) {
    return DateUtilsKt.formatDate(value, "yyyy-MM-dd HH:mm:ss.SSS");
  }

  @NotNull @Override public String parserDateTimeToString(@Nullable Date value) {
    return DateUtilsKt.formatDate(value, "yyyy-MM-dd HH:mm:ss");
  }

  /**
   * Drops the time of day, so only year, month and day are written.
   */
  @NotNull @Override public String parserDateToString(@Nullable Date value) {
    return DateUtilsKt.formatDate(value, "yyyy-MM-dd");
  }
}
