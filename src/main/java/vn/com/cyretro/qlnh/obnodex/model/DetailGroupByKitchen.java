/*
 * Mutable group of order details for one kitchen: kitchen and area IDs, kitchen name, a display
 * date, two detail lists, an item count, waiting minutes and flags. The constructor assigns a
 * fresh random ID, and the setters for the two non-null fields check their argument, so those
 * setters keep them non-null; every other field can be set freely.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import app.kitchen.enums.KitchenSendMode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DetailGroupByKitchen {
    @Nullable
    public String AreaServiceID;
    @Nullable
    public Date DateDisplay;
    /**
     * Holds plain OrderDetailItem objects, while GroupDetailList holds OrderDetailItemWrapper
     * objects; the class keeps no link between the two lists.
     */
    @Nullable
    public List<OrderDetailItem> DetailList;
    @NotNull
    public String DetailGroupByKitchenID;
    /**
     * Starts as NO_TIMES_SEND_KITCHEN_BAR, so a group whose header type is never set reads as that
     * mode.
     */
    @NotNull
    public KitchenSendMode EDetailGroupHeaderType = KitchenSendMode.NO_TIMES_SEND_KITCHEN_BAR;
    @Nullable
    public List<OrderDetailItemWrapper> GroupDetailList;
    public boolean IsEnableServe;
    /**
     * Starts as true, unlike IsEnableServe, which starts as false.
     */
    public boolean IsOrder = true;
    /**
     * Stored on its own and not computed from either list, so it changes only through setItemCount
     * or direct assignment.
     */
    public int ItemCount;
    @Nullable
    public String KitchenID;
    @Nullable
    public String KitchenName;
    public int WaitingMinutes;

    public DetailGroupByKitchen() {
        // A random UUID string gives each new group a distinct ID before any setter runs; the
        // check throws if toString returned null.
        String id = UUID.randomUUID().toString();
        Intrinsics.checkExpressionValueIsNotNull(id, "UUID.randomUUID().toString()");
        this.DetailGroupByKitchenID = id;
    }

    @Nullable
    public final String getAreaServiceID() {
        return this.AreaServiceID;
    }

    @Nullable
    public final Date getDateDisplay() {
        return this.DateDisplay;
    }

    @NotNull
    public final String getDetailGroupByKitchenID() {
        return this.DetailGroupByKitchenID;
    }

    @Nullable
    public final List<OrderDetailItem> getDetailList() {
        return this.DetailList;
    }

    @NotNull
    public final KitchenSendMode getEDetailGroupHeaderType() {
        return this.EDetailGroupHeaderType;
    }

    @Nullable
    public final List<OrderDetailItemWrapper> getGroupDetailList() {
        return this.GroupDetailList;
    }

    public final boolean getIsEnableServe() {
        return this.IsEnableServe;
    }

    public final boolean getIsOrder() {
        return this.IsOrder;
    }

    public final int getItemCount() {
        return this.ItemCount;
    }

    @Nullable
    public final String getKitchenID() {
        return this.KitchenID;
    }

    @Nullable
    public final String getKitchenName() {
        return this.KitchenName;
    }

    public final int getWaitingMinutes() {
        return this.WaitingMinutes;
    }

    public final void setAreaServiceID(@Nullable String str) {
        this.AreaServiceID = str;
    }

    public final void setDateDisplay(@Nullable Date date) {
        this.DateDisplay = date;
    }

    public final void setDetailGroupByKitchenID(@NotNull String str) {
        // Throws on null, so the constructor's ID can be replaced through this setter only by
        // another non-null string.
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.DetailGroupByKitchenID = str;
    }

    public final void setDetailList(@Nullable List<OrderDetailItem> list) {
        this.DetailList = list;
    }

    public final void setEDetailGroupHeaderType(@NotNull KitchenSendMode kitchenSendMode) {
        // Same null check as the ID setter, so the header type is never cleared to null through
        // this setter.
        Intrinsics.checkParameterIsNotNull(kitchenSendMode, "<set-?>");
        this.EDetailGroupHeaderType = kitchenSendMode;
    }

    public final void setGroupDetailList(@Nullable List<OrderDetailItemWrapper> list) {
        this.GroupDetailList = list;
    }

    public final void setIsEnableServe(boolean isEnableServe) {
        this.IsEnableServe = isEnableServe;
    }

    public final void setIsOrder(boolean isOrder) {
        this.IsOrder = isOrder;
    }

    public final void setItemCount(int i) {
        this.ItemCount = i;
    }

    public final void setKitchenID(@Nullable String str) {
        this.KitchenID = str;
    }

    public final void setKitchenName(@Nullable String str) {
        this.KitchenName = str;
    }

    public final void setWaitingMinutes(int i) {
        this.WaitingMinutes = i;
    }
}
