/*
 * Mutable record tying a reference ID to a kitchen and service area, with the first send time, the
 * time all items were served, a recall flag and an edit mode. Every field is public and also has a
 * plain getter and setter, none of which validates or converts its value, so direct assignment and
 * the setters behave the same.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import java.util.Date;

import libraries.sqlite.IEditMode;

import org.jetbrains.annotations.Nullable;

public final class DateTimeSendKitchenBarReference {
    @Nullable
    public String AreaServiceID;
    @Nullable
    public String DateTimeSendKitchenBarRefID;
    /**
     * Marked with the IEditMode annotation, but setEditMode takes any int and does no range check;
     * the field starts at 0.
     */
    @IEditMode
    public int EditMode;
    @Nullable
    public Date FirstSendDateTime;
    /**
     * Starts as false until setIsRecall is called.
     */
    public boolean IsRecall;
    @Nullable
    public String KitchenID;
    /**
     * Nothing here orders this against FirstSendDateTime; either date may be null or set
     * independently.
     */
    @Nullable
    public Date LastServeAllDateTime;
    @Nullable
    public String RefID;

    @Nullable
    public final String getAreaServiceID() {
        return this.AreaServiceID;
    }

    @Nullable
    public final String getDateTimeSendKitchenBarRefID() {
        return this.DateTimeSendKitchenBarRefID;
    }

    public final int getEditMode() {
        return this.EditMode;
    }

    @Nullable
    public final Date getFirstSendDateTime() {
        return this.FirstSendDateTime;
    }

    public final boolean getIsRecall() {
        return this.IsRecall;
    }

    @Nullable
    public final String getKitchenID() {
        return this.KitchenID;
    }

    @Nullable
    public final Date getLastServeAllDateTime() {
        return this.LastServeAllDateTime;
    }

    @Nullable
    public final String getRefID() {
        return this.RefID;
    }

    public final void setAreaServiceID(@Nullable String str) {
        this.AreaServiceID = str;
    }

    public final void setDateTimeSendKitchenBarRefID(@Nullable String str) {
        this.DateTimeSendKitchenBarRefID = str;
    }

    public final void setEditMode(int i) {
        this.EditMode = i;
    }

    public final void setFirstSendDateTime(@Nullable Date date) {
        this.FirstSendDateTime = date;
    }

    public final void setIsRecall(boolean isRecall) {
        this.IsRecall = isRecall;
    }

    public final void setKitchenID(@Nullable String str) {
        this.KitchenID = str;
    }

    public final void setLastServeAllDateTime(@Nullable Date date) {
        this.LastServeAllDateTime = date;
    }

    public final void setRefID(@Nullable String str) {
        this.RefID = str;
    }
}
