/*
 * Formats a double with grouping separators and at most two fraction digits, rounding half up,
 * using default-locale symbols; any exception is logged through DeviceHelper and turned into an
 * empty string.
 */
package app.format;

import app.util.DeviceHelper;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class GroupedNumberFormatKt {
    @NotNull
    public static final String format(double value) {
        try {
            // A fresh formatter is built on each call; with US symbols, 1234567.125 gives
            // "1,234,567.13".
            DecimalFormat decimalFormat = new DecimalFormat("###,###,###.##", new DecimalFormatSymbols());
            decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
            String formattedValue = decimalFormat.format(value);
            Intrinsics.checkExpressionValueIsNotNull(formattedValue, "formatter.format(this)");
            return formattedValue;
        }catch (Exception e){
            DeviceHelper.logException(e);
            return "";
        }
    }
}
