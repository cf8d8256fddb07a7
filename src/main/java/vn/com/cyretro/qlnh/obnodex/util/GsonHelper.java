/*
 * Builds one shared Gson lazily, registering a Date adapter that writes local date-time text
 * followed by the zone offset, and reads ISO-8601 date-time text through Joda-Time. getSharedGson
 * passes to the provider, which creates and stores a Gson in the public static gson field only
 * when that field is null, so later calls reuse it. setGson can replace the stored instance, and
 * the provider then returns that one.
 */
package vn.com.cyretro.qlnh.obnodex.util;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joda.time.DateTimeZone;
import org.joda.time.format.ISODateTimeFormat;

public final class GsonHelper {

    public static Gson gson;

    public static final GsonProvider provider = new GsonProvider();
    /**
     * Not final and read on every serialize call, so changing it alters the date-time part of
     * later output; the offset is appended separately.
     */
    public static String datePattern = "yyyy-MM-dd'T'HH:mm:ss.SSS";

    public static final String getDatePattern() {
        return datePattern;
    }

    public static final Gson getGson() {
        return gson;
    }

    public static final void setGson(Gson gson) {
        GsonHelper.gson = gson;
    }

    /**
     * One adapter handles both directions for every java.util.Date field.
     */
    private static final class WcfCalendarDeserializer implements JsonDeserializer<Date>, JsonSerializer<Date> {
        @Override
        @NotNull
        public JsonElement serialize(@Nullable Date src, @Nullable Type typeOfSrc, @Nullable JsonSerializationContext context) {
            // Formats the same Date twice, once with datePattern and once with the offset pattern,
            // and joins the two texts with no separator.
            String serializedDate = (new SimpleDateFormat(GsonHelper.getDatePattern(), Locale.getDefault())).format(src) 
                + (new SimpleDateFormat("ZZZZZ", Locale.getDefault())).format(src);
            return new JsonPrimitive(serializedDate);
        }

        @Override
        @Nullable
        public Date deserialize(@Nullable JsonElement json, @Nullable Type typeOfT, @Nullable JsonDeserializationContext context) {
            String jsonAsString = json != null ? json.getAsString() : null;
            boolean hasValue;
            // A null element or an empty string yields a null Date instead of a parse error.
            if (jsonAsString != null && jsonAsString.length() > 0) {
                hasValue = true;
            } else {
                hasValue = false;
            }
            // Text without an offset is read in the device's default zone; text with an offset
            // keeps that instant, since toDate returns the instant.
            return hasValue ? ISODateTimeFormat.dateTimeParser().withZone(DateTimeZone.getDefault()).parseDateTime(jsonAsString).toDate() : null;
        }
    }

    public static final class GsonProvider {
        @NonNull
        @JvmStatic
        @NotNull
        public final Gson getOrCreateGson() {
            // Created only on first use, or after the field has been set back to null.
            if (getGson() == null) {
                GsonBuilder builder = new GsonBuilder();
                builder.registerTypeAdapter(Date.class, new GsonHelper.WcfCalendarDeserializer());
                setGson(builder.create());
            }
            Gson result = getGson();
            // Keeps the non-null return contract by raising a NullPointerException rather than
            // returning null.
            if (result == null) {
                Intrinsics.throwNpe();
                throw null;
            } else {
                return result;
            }
        }
    }

    @NonNull
    @JvmStatic
    @NotNull
    public static final Gson getSharedGson() {
        return provider.getOrCreateGson();
    }
}
