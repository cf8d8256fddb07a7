/*
 * Created from three boolean flags, for discount calculation, tax display and sales-menu access.
 */
package app.kitchen.enums;

public final class ToggleSettings {
    public ToggleSettings(boolean calculateDiscount, boolean showTax, boolean allowSalesMenuAccess) {
    }
}
