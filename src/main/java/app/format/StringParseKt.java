package app.format;

import app.util.AppNumberFormatter;
import app.util.DeviceHelper;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class StringParseKt {
    public static final double toDoubleSafe(@NotNull String $this$toDoubleFormat, boolean unformat) {
        Intrinsics.checkParameterIsNotNull($this$toDoubleFormat, "$this$toDoubleFormat");
        String value = $this$toDoubleFormat;
        try {

            if (unformat) {
                // Order matters: with grouping '.' and decimal ',', "1.234,5" becomes "1234,5" and
                // then "1234.5"; replacing the decimal separator first would produce a dot that
                // the grouping step then deletes.
                value = StringsKt.replace(value, String.valueOf(
                        AppNumberFormatter.instance.getDecimalFormatSymbols().getGroupingSeparator()), "", false);
                value = StringsKt.replace(value, String.valueOf(
                        AppNumberFormatter.instance.getDecimalFormatSymbols().getDecimalSeparator()), ".", false);
            }
            // An empty string is parsed as "0" instead of throwing; blank or non-numeric text
            // still throws and is caught below.
            return Double.parseDouble(StringsKt.equals(value, "", true) ? "0" : value);
        }catch (Exception e){
            DeviceHelper.logException(e);
            // A failed parse returns 0, which callers cannot tell apart from a real zero.
            return 0;
        }
    }

    @NotNull
    public static final Date toDate(@NotNull String $this$toDate, @NotNull String format) throws ParseException {
        Intrinsics.checkParameterIsNotNull($this$toDate, "$this$toDate");
        Intrinsics.checkParameterIsNotNull(format, "format");
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getDefault());
        Date d = dateFormat.parse($this$toDate);
        Intrinsics.checkExpressionValueIsNotNull(d, "dateFormat.parse(this)");
        return d;
    }
}
