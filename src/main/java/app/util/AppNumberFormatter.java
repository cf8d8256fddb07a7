/*
 * Supplies number-formatting settings read from the DB options in AppController's data memory
 * store, looked up again on every call so changed options apply at once. Each getter falls back
 * when no options are loaded: two decimal digits, no short denomination, no currency symbol.
 * getDecimalFormat builds a DecimalFormat from getDecimalFormatSymbols, which writes the option
 * separators into one shared static symbols object. The single instance is created in the static
 * block.
 */
package app.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import app.AppController;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.DBOptionValues;

public final class AppNumberFormatter {

    @NotNull
    public final String passThrough(@NotNull String input) {
        return input;
    }

    public final int getQuantityDecimalDigits() {
        DBOptionValues dbOption = AppController.Companion.getInstance().getDataMemoryStore().getDbOption();
        // Two decimal digits is the default while no DB options are loaded.
        return dbOption != null ? dbOption.getQuantityDecimalDigits() : 2;
    }

    public final int getAmountDecimalDigits() {
        DBOptionValues dbOption = AppController.Companion.getInstance().getDataMemoryStore().getDbOption();
        return dbOption != null ? dbOption.getAmountDecimalDigits() : 2;
    }

    public final int getCoefficientDecimalDigits() {
        DBOptionValues dbOption = AppController.Companion.getInstance().getDataMemoryStore().getDbOption();
        return dbOption != null ? dbOption.getCoefficientDecimalDigits() : 2;
    }

    public final int getUnitPriceDecimalDigits() {
        DBOptionValues dbOption = AppController.Companion.getInstance().getDataMemoryStore().getDbOption();
        return dbOption != null ? dbOption.getUnitPriceDecimalDigits() : 2;
    }

    public final boolean isShowShortDenomination() {
        DBOptionValues dbOption = AppController.Companion.getInstance().getDataMemoryStore().getDbOption();
        return dbOption != null ? dbOption.getIsShowShortDenomination() : false;
    }

    /**
     * Returns the same option and default as getQuantityDecimalDigits.
     */
    public final int getQuantityDecimals() {
        DBOptionValues dbOption = AppController.Companion.getInstance().getDataMemoryStore().getDbOption();
        return dbOption != null ? dbOption.getQuantityDecimalDigits() : 2;
    }

    @Nullable
    public final String getCurrencySymbol() {
        DBOptionValues dbOption = AppController.Companion.getInstance().getDataMemoryStore().getDbOption();
        return dbOption != null ? dbOption.getSymbolCurrency() : null;
    }

    public final boolean isSupportedCurrency() {
        // True only when the symbol equals one of the seven codes in currencyCodes; a null symbol
        // never matches.
        return kotlin.collections.ArraysKt.contains(currencyCodes, getCurrencySymbol());
    }

    @NotNull
    public final DecimalFormat getDecimalFormat() {
        // At most two fraction digits with grouping by three, so with the default separators
        // 1234567.891 formats as 1,234,567.89.
        return new DecimalFormat("###,###,###.##", getDecimalFormatSymbols());
    }

    // Separators come from the DB options, falling back to ',' and '.'
    @NotNull
    public final DecimalFormatSymbols getDecimalFormatSymbols() {
        DBOptionValues groupOption = AppController.Companion.getInstance().getDataMemoryStore().getDbOption();
        String groupSeparator;
        // Only the first character of the configured separator string is used.
        decimalSymbols.setGroupingSeparator(
                groupOption != null && (groupSeparator = groupOption.getGeneralGroupSeparator()) != null
                        ? groupSeparator.charAt(0)
                        : ','
        );
        DBOptionValues decimalOption = AppController.Companion.getInstance().getDataMemoryStore().getDbOption();
        String decimalSeparator;
        decimalSymbols.setDecimalSeparator(
                decimalOption != null && (decimalSeparator = decimalOption.getGeneralDecimalSeparator()) != null
                        ? decimalSeparator.charAt(0)
                        : '.'
        );
        // The same shared object is returned on every call and overwritten by the next, so a held
        // reference reflects the latest options.
        return decimalSymbols;
    }

    public static final AppNumberFormatter instance;
    @NotNull
    public static final String[] currencyCodes;
    @NotNull
    public static final DecimalFormatSymbols decimalSymbols;

    static {
        AppNumberFormatter formatter = new AppNumberFormatter();
        instance = formatter;
        currencyCodes = new String[]{"USD", "EUR", "GBP", "AUD", "SGD", "CAD", "CHF"};
        // Starts with the default locale's symbols; getDecimalFormatSymbols overwrites its two
        // separators before each use.
        decimalSymbols = new DecimalFormatSymbols();
    }
}
