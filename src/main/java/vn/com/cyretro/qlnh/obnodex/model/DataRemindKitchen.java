/*
 * Immutable record of one kitchen reminder: order ID and number, how many times the order went to
 * the kitchen, a reminder-times description, a kitchen ID list string and a service area ID. The
 * six values are set once by the constructors and afterwards only read through the getters.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.Nullable;

public final class DataRemindKitchen {
    @Nullable
    public final String AreaServiceID;
    @Nullable
    public final String ListKitchenID;
    @Nullable
    public final String OrderID;
    @Nullable
    public final String OrderNo;
    @Nullable
    public final String RemindTimesDescription;

    public final int getTimesToSendKitchen() {
        return this.TimesToSendKitchen;
    }

    @Nullable
    public final String getRemindTimesDescription() {
        return this.RemindTimesDescription;
    }

    @Nullable
    public final String getAreaServiceID() {
        return this.AreaServiceID;
    }

    @Nullable
    public final String getListKitchenID() {
        return this.ListKitchenID;
    }

    @Nullable
    public final String getOrderID() {
        return this.OrderID;
    }

    @Nullable
    public final String getOrderNo() {
        return this.OrderNo;
    }

    /**
     * Declared after the getters but, like the other fields, final and set only by the
     * constructors; it becomes 0 when the default mask has bit 4 set.
     */
    public final int TimesToSendKitchen;

    public DataRemindKitchen(@Nullable String orderID, @Nullable String orderNo, int timesToSendKitchen, @Nullable String remindTimesDescription, @Nullable String listKitchenID, @Nullable String areaServiceID) {
        this.OrderID = orderID;
        this.OrderNo = orderNo;
        this.TimesToSendKitchen = timesToSendKitchen;
        this.RemindTimesDescription = remindTimesDescription;
        this.ListKitchenID = listKitchenID;
        this.AreaServiceID = areaServiceID;
    }

    public DataRemindKitchen() {
        // Mask 63 is 1+2+4+8+16+32, so all six bits are set and every value takes its default:
        // null for the strings and 0 for the count.
        this(null, null, 0, null, null, null, 63, null);
    }

    // Each bit of defaultMask selects the default value for the matching argument
    public DataRemindKitchen(String orderID, String orderNo, int timesToSendKitchen, String remindTimesDescription, String listKitchenID, String areaServiceID, int defaultMask, DefaultConstructorMarker marker) {
        // For example, mask 5 (bits 1 and 4) yields a null order ID and a count of 0, while the
        // other four arguments pass through unchanged; the marker is not read.
        this((defaultMask & 1) != 0 ? null : orderID, (defaultMask & 2) != 0 ? null : orderNo, (defaultMask & 4) != 0 ? 0 : timesToSendKitchen, (defaultMask & 8) != 0 ? null : remindTimesDescription, (defaultMask & 16) != 0 ? null : listKitchenID, (defaultMask & 32) != 0 ? null : areaServiceID);
    }
}
