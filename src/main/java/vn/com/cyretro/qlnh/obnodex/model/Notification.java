/*
 * Holds one notification record as a mutable set of public fields, each also reachable through a
 * getter and setter pair that reads or writes that same field with no checks or conversion.
 * Annotations on the fields carry the metadata used elsewhere: NotificationID is marked as the
 * primary key, EditMode carries the edit-mode and ignore markers, and RemindKitchenDescription and
 * TimeAgoDescription carry both the ignore and draft markers. Any field never assigned keeps the
 * Java default: null for String and Date, 0 for the int fields and false for IsForceRead.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import java.util.Date;

import libraries.sqlite.IEditMode;
import libraries.sqlite.IIgnoreAnnotation;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.base.anotation.MISADraftField;
import vn.com.cyretro.qlnh.obnodex.database.base.annotation.IPrimaryKeyAnnotation;

public final class Notification {
    @Nullable
    public String AreaServiceID;
    @Nullable
    public String ContentDetail;
    @Nullable
    public String CreatedBy;
    @Nullable
    public Date CreatedDate;
    @Nullable
    public String DetailUri;
    /**
     * EditMode is the only field with the edit-mode annotation and also carries the ignore marker;
     * it stays 0 until setEditMode or a direct write changes it.
     */
    @IEditMode
    @IIgnoreAnnotation
    public int EditMode;
    public int ISMACID;
    /**
     * Starts as false until set through setIsForceRead or a direct write.
     */
    public boolean IsForceRead;
    @Nullable
    public String KitchenID;
    @Nullable
    public String ModifiedBy;
    @Nullable
    public Date ModifiedDate;
    /**
     * The only field marked as primary key; it starts as null, and setNotificationID stores
     * whatever it gets, including null.
     */
    @IPrimaryKeyAnnotation
    @Nullable
    public String NotificationID;
    public int NotificationType;
    @Nullable
    public String ObjectID;
    @Nullable
    public Date PushDate;
    @Nullable
    public Date ReceiptDate;
    /**
     * One of the two fields, with TimeAgoDescription, that carry both the ignore and draft
     * annotations.
     */
    @IIgnoreAnnotation
    @MISADraftField
    @Nullable
    public String RemindKitchenDescription;
    public int Status;
    @Nullable
    public String SubContent;
    @Nullable
    public String ThumbnailsImage;
    @IIgnoreAnnotation
    @MISADraftField
    @Nullable
    public String TimeAgoDescription;
    @Nullable
    public String Title;

    @Nullable
    public final String getAreaServiceID() {
        return this.AreaServiceID;
    }

    
    @Nullable
    public final String getContentDetail() {
        return this.ContentDetail;
    }

    
    @Nullable
    public final String getCreatedBy() {
        return this.CreatedBy;
    }

    
    @Nullable
    public final Date getCreatedDate() {
        // Returns the stored Date reference itself, so changing the returned object also changes
        // CreatedDate; every Date getter here behaves the same way.
        return this.CreatedDate;
    }

    
    @Nullable
    public final String getDetailUri() {
        return this.DetailUri;
    }

    public final int getEditMode() {
        return this.EditMode;
    }

    public final int getISMACID() {
        return this.ISMACID;
    }

    public final boolean getIsForceRead() {
        return this.IsForceRead;
    }

    @Nullable
    public final String getKitchenID() {
        return this.KitchenID;
    }

    @Nullable
    public final String getModifiedBy() {
        return this.ModifiedBy;
    }

    
    @Nullable
    public final Date getModifiedDate() {
        return this.ModifiedDate;
    }

    
    @Nullable
    public final String getNotificationID() {
        return this.NotificationID;
    }

    public final int getNotificationType() {
        return this.NotificationType;
    }

    
    @Nullable
    public final String getObjectID() {
        return this.ObjectID;
    }

    
    @Nullable
    public final Date getPushDate() {
        return this.PushDate;
    }

    
    @Nullable
    public final Date getReceiptDate() {
        return this.ReceiptDate;
    }

    
    @Nullable
    public final String getRemindKitchenDescription() {
        return this.RemindKitchenDescription;
    }

    public final int getStatus() {
        return this.Status;
    }

    @Nullable
    public final String getSubContent() {
        return this.SubContent;
    }

    @Nullable
    public final String getThumbnailsImage() {
        return this.ThumbnailsImage;
    }

    
    @Nullable
    public final String getTimeAgoDescription() {
        return this.TimeAgoDescription;
    }

    @Nullable
    public final String getTitle() {
        return this.Title;
    }

    public final void setAreaServiceID(@Nullable String value) {
        this.AreaServiceID = value;
    }

    public final void setContentDetail(@Nullable String value) {
        this.ContentDetail = value;
    }

    public final void setCreatedBy(@Nullable String value) {
        this.CreatedBy = value;
    }

    /**
     * Keeps the caller's Date object by reference, so later changes to that object show through
     * this record; the other Date setters do the same.
     */
    public final void setCreatedDate(@Nullable Date value) {
        this.CreatedDate = value;
    }

    public final void setDetailUri(@Nullable String value) {
        this.DetailUri = value;
    }

    /**
     * Stores any int unchanged; no range is enforced here on EditMode, and the same holds for
     * Status, NotificationType and ISMACID.
     */
    public final void setEditMode(int value) {
        this.EditMode = value;
    }

    public final void setISMACID(int value) {
        this.ISMACID = value;
    }

    public final void setIsForceRead(boolean value) {
        this.IsForceRead = value;
    }

    public final void setKitchenID(@Nullable String value) {
        this.KitchenID = value;
    }

    public final void setModifiedBy(@Nullable String value) {
        this.ModifiedBy = value;
    }

    public final void setModifiedDate(@Nullable Date value) {
        this.ModifiedDate = value;
    }

    /**
     * Passing null clears the primary-key field, since the value is assigned with no check.
     */
    public final void setNotificationID(@Nullable String value) {
        this.NotificationID = value;
    }

    public final void setNotificationType(int value) {
        this.NotificationType = value;
    }

    public final void setObjectID(@Nullable String value) {
        this.ObjectID = value;
    }

    public final void setPushDate(@Nullable Date value) {
        this.PushDate = value;
    }

    public final void setReceiptDate(@Nullable Date value) {
        this.ReceiptDate = value;
    }

    public final void setRemindKitchenDescription(@Nullable String value) {
        this.RemindKitchenDescription = value;
    }

    public final void setStatus(int value) {
        this.Status = value;
    }

    public final void setSubContent(@Nullable String value) {
        this.SubContent = value;
    }

    public final void setThumbnailsImage(@Nullable String value) {
        this.ThumbnailsImage = value;
    }

    public final void setTimeAgoDescription(@Nullable String value) {
        this.TimeAgoDescription = value;
    }

    public final void setTitle(@Nullable String value) {
        this.Title = value;
    }
}
