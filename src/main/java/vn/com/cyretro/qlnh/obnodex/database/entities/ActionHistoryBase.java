/*
 * Holds one action-history record as a plain mutable object. Each column is a public field, and
 * each field has a getter and setter that read or write it directly with no checks or conversion.
 * ActionHistoryID is marked as the primary key through IPrimaryKeyAnnotation. The reference fields
 * may be null, while ActionType is a primitive int.
 */
package vn.com.cyretro.qlnh.obnodex.database.entities;

import java.util.Date;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.database.base.annotation.IPrimaryKeyAnnotation;

public final class ActionHistoryBase {

    /**
     * Only this field carries the key annotation. The setter accepts null, so the key may be
     * absent until a caller assigns it.
     */
    @IPrimaryKeyAnnotation(isPrimaryKey = true)
    @Nullable
    public String ActionHistoryID;
    /**
     * Because ActionType is an int, it can never be null and reads as 0 until set. A record with
     * no type is therefore indistinguishable from one whose type is 0.
     */
    public int ActionType;
    @Nullable
    public String AreaServiceID;
    @Nullable
    public Date CreatedDate;
    @Nullable
    public String CreatedBy;
    @Nullable
    public String KitchenID;
    @Nullable
    public String DataContent;
    @Nullable
    public String SenderName;
    /**
     * RefDate, CreatedDate and ModifiedDate are Date objects that the getters and setters pass
     * through by reference. Changing a returned Date changes the one held here.
     */
    @Nullable
    public Date RefDate;
    @Nullable
    public String ModifiedBy;
    @Nullable
    public Date ModifiedDate;

    public final int getActionType() {
        return this.ActionType;
    }

    public final void setActionType(int i) {
        this.ActionType = i;
    }

    @Nullable
    public final Date getRefDate() {
        return this.RefDate;
    }

    public final void setRefDate(@Nullable Date date) {
        this.RefDate = date;
    }

    @Nullable
    public final String getActionHistoryID() {
        return this.ActionHistoryID;
    }

    public final void setActionHistoryID(@Nullable String str) {
        this.ActionHistoryID = str;
    }

    @Nullable
    public final String getAreaServiceID() {
        return this.AreaServiceID;
    }

    public final void setAreaServiceID(@Nullable String str) {
        this.AreaServiceID = str;
    }

    @Nullable
    public final Date getCreatedDate() {
        return this.CreatedDate;
    }

    public final void setCreatedDate(@Nullable Date date) {
        this.CreatedDate = date;
    }

    @Nullable
    public final String getCreatedBy() {
        return this.CreatedBy;
    }

    public final void setCreatedBy(@Nullable String str) {
        this.CreatedBy = str;
    }

    @Nullable
    public final String getKitchenID() {
        return this.KitchenID;
    }

    public final void setKitchenID(@Nullable String str) {
        this.KitchenID = str;
    }

    @Nullable
    public final String getDataContent() {
        return this.DataContent;
    }

    public final void setDataContent(@Nullable String str) {
        this.DataContent = str;
    }

    @Nullable
    public final String getSenderName() {
        return this.SenderName;
    }

    public final void setSenderName(@Nullable String str) {
        this.SenderName = str;
    }

    @Nullable
    public final String getModifiedBy() {
        return this.ModifiedBy;
    }

    public final void setModifiedBy(@Nullable String str) {
        this.ModifiedBy = str;
    }

    @Nullable
    public final Date getModifiedDate() {
        return this.ModifiedDate;
    }

    public final void setModifiedDate(@Nullable Date date) {
        this.ModifiedDate = date;
    }
}
