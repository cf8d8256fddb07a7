/*
 * Turns doubles into display strings with the DecimalFormat returned by
 * AppNumberFormatter.instance, rounding half up. The methods differ in which digit setting caps
 * the fraction part and whether a minimum number of fraction digits is forced. formatCompact
 * builds its own formatter for a thousands "K" form when short denominations are enabled, and
 * otherwise falls back to formatFixedTwo.
 */
package app.format;

import app.util.AppNumberFormatter;
import app.util.DeviceHelper;
import java.math.RoundingMode;
import java.text.DecimalFormat;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class NumberFormatsKt {
    @NotNull
    public static final String formatDecimal(double value) {
        // The fraction cap comes from the amount digit setting; no minimum is set here, so the
        // minimum is whatever the returned formatter already holds.
        DecimalFormat decimalFormat = AppNumberFormatter.instance.getDecimalFormat();
        decimalFormat.setMaximumFractionDigits(AppNumberFormatter.instance.getAmountDecimalDigits());
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);

        String formattedValue = decimalFormat.format(value);
        Intrinsics.checkExpressionValueIsNotNull(formattedValue, "NumberFormatHelper.forma…ALF_UP\n    }.format(this)");
        return formattedValue;
    }

    @NotNull
    public static final String formatDecimalAlt(double value) {
        // Same steps as formatDecimal, but the cap comes from the quantity digit setting.
        DecimalFormat decimalFormat = AppNumberFormatter.instance.getDecimalFormat();
        decimalFormat.setMaximumFractionDigits(AppNumberFormatter.instance.getQuantityDecimalDigits());
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);

        String formattedValue = decimalFormat.format(value);
        Intrinsics.checkExpressionValueIsNotNull(formattedValue, "NumberFormatHelper.forma…ALF_UP\n    }.format(this)");
        return formattedValue;
    }

    @NotNull
    public static final String formatTrimmed(double value) {
        AppNumberFormatter formatter = AppNumberFormatter.instance;

        DecimalFormat decimalFormat = formatter.getDecimalFormat();
        decimalFormat.setMaximumFractionDigits(AppNumberFormatter.instance.getQuantityDecimals());
        // A minimum of zero drops trailing fraction zeros: with a cap of 3, 2.5 prints as "2.5",
        // not "2.500".
        decimalFormat.setMinimumFractionDigits(0);

        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);

        String formattedValue = decimalFormat.format(value);
        Intrinsics.checkExpressionValueIsNotNull(formattedValue, "NumberFormatHelper.forma…ALF_UP\n    }.format(this)");
        // Whatever passThrough does, the string returned is formattedValue from the line above.
        formatter.passThrough(formattedValue);
        return formattedValue;
    }

    @NotNull
    public static final String formatInteger(double value) {
        DecimalFormat decimalFormat = AppNumberFormatter.instance.getDecimalFormat();
        // Uses the same cap as formatTrimmed but leaves the minimum fraction digits untouched.
        decimalFormat.setMaximumFractionDigits(AppNumberFormatter.instance.getQuantityDecimals());
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);

        String formattedValue = decimalFormat.format(value);
        Intrinsics.checkExpressionValueIsNotNull(formattedValue, "NumberFormatHelper.forma…ALF_UP\n    }.format(this)");
        return formattedValue;
    }

    @NotNull
    public static final String formatFixedTwo(double value) {
        AppNumberFormatter formatter = AppNumberFormatter.instance;
        DecimalFormat decimalFormat = formatter.getDecimalFormat();
        // Minimum and maximum both equal the unit price setting, so the fraction part has exactly
        // that many digits; with a setting of 2, 3.5 gives "3.50" and 3.456 gives "3.46".
        decimalFormat.setMaximumFractionDigits(AppNumberFormatter.instance.getUnitPriceDecimalDigits());
        decimalFormat.setMinimumFractionDigits(AppNumberFormatter.instance.getUnitPriceDecimalDigits());
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);

        String formattedValue = decimalFormat.format(value);
        Intrinsics.checkExpressionValueIsNotNull(formattedValue, "NumberFormatHelper.forma…ALF_UP\n    }.format(this)");
        formatter.passThrough(formattedValue);
        return formattedValue;
    }

    @NotNull
    public static final String formatSimple(double value) {
        DecimalFormat decimalFormat = AppNumberFormatter.instance.getDecimalFormat();
        // Same cap as formatFixedTwo, but with no forced minimum, so trailing zeros are not padded
        // in.
        decimalFormat.setMaximumFractionDigits(AppNumberFormatter.instance.getUnitPriceDecimalDigits());
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);

        String formattedValue = decimalFormat.format(value);
        Intrinsics.checkExpressionValueIsNotNull(formattedValue, "NumberFormatHelper.forma…ALF_UP\n    }.format(this)");
        return formattedValue;
    }

    @NotNull
    public static final String formatCompact(double value) {
        // The K form is used only when short denominations are enabled; otherwise the fixed-digit
        // unit price format is used.
        if(AppNumberFormatter.instance.isShowShortDenomination()) {
            StringBuilder result = new StringBuilder();
            try {
                int temp;
                DecimalFormat decimalFormat = new DecimalFormat("###,###,###.##");
                // The pattern is paired with the app's separator symbols and capped at two
                // fraction digits.
                decimalFormat.setDecimalFormatSymbols(AppNumberFormatter.instance.getDecimalFormatSymbols());
                decimalFormat.setMaximumFractionDigits(2);
                decimalFormat.setRoundingMode(RoundingMode.HALF_UP);

                // Values that round to at least one thousand are shown in thousands with a "K" suffix
                double thousand = (double) 1000;
                double thousands = (value / thousand);
                // The branch is chosen by rounding the thousands value: 499 gives 0.499 → 0, so it
                // prints plain "499"; 500 gives 0.5 → 1, so it prints "0.5K"; negative values
                // round to zero or below and never take the K branch.
                temp = (int) Math.round(thousands);
                if (temp > 0) {
                    decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
                    result.append(decimalFormat.format(thousands));
                    result.append("K");
                } else if (value == 0) {
                    // Zero also gets the suffix and prints as "0K".
                    result.append(decimalFormat.format(value) + "K");
                } else {
                    // Values below 500, including all negatives, are printed unscaled, e.g. 250
                    // gives "250".
                    result.append(decimalFormat.format(value));
                }
            } catch (Exception e) {
                // On failure the text appended so far, possibly empty, is still returned below.
                DeviceHelper.logException(e);
            }
            return result.toString();
        }

        return formatFixedTwo(value);
    }
}
