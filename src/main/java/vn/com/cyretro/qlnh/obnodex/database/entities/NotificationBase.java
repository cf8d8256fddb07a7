/*
 * Holds one notification record as a mutable bean. Every column sits in a public field, and each
 * getter and setter only reads or writes that same field, so callers can use either path with the
 * same effect. Nothing in the class validates, copies or tracks changes. Nullable marks the
 * reference fields that may be absent, while the primitive fields NotificationType, Status,
 * IsForceRead, EditMode and ISMACID fall back to 0 or false when never set. NotificationID is the
 * only field with the primary-key marker, and EditMode is the only one with the edit-mode and
 * ignore markers.
 */
package vn.com.cyretro.qlnh.obnodex.database.entities;

import java.util.Date;

import libraries.sqlite.IEditMode;
import libraries.sqlite.IIgnoreAnnotation;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.database.base.annotation.IPrimaryKeyAnnotation;

/**
 * Declared final, so it cannot be subclassed. With only the implicit no-argument constructor, a
 * new instance starts with every reference null, every int 0 and every boolean false.
 */
public final class NotificationBase {

    /**
     * Id của thông báo
     */
    @IPrimaryKeyAnnotation
    @Nullable
    public String NotificationID;
    /**
     * Loại thông báo
     */
    public int NotificationType;
    /**
     * Id của đối tượng
     */
    @Nullable
    public String ObjectID;
    /**
     * Tiêu đề của thông báo
     */
    @Nullable
    public String Title;
    /**
     * Nội dung ngắn của thông báo
     */
    @Nullable
    public String SubContent;
    /**
     * Nội dung cụ thể của thông báo
     */
    @Nullable
    public String ContentDetail;
    /**
     * Link ảnh thu nhỏ của thông báo
     */
    @Nullable
    public String ThumbnailsImage;
    /**
     * Uri tới nội dung chi tiết của thông báo
     */
    @Nullable
    public String DetailUri;
    /**
     * Trạng thái thông báo
     */
    public int Status;
    /**
     * Ngày nhận thông báo
     */
    @Nullable
    public Date ReceiptDate;
    /**
     * Ngày đẩy thông báo
     */
    @Nullable
    public Date PushDate;
    /**
     * Bắt buộc đọc thông báo
     */
    public boolean IsForceRead;
    /**
     * Khu vực dịch vụ
     */
    @Nullable
    public String AreaServiceID;
    /**
     * Bếp
     */
    @Nullable
    public String KitchenID;
    /**
     * CreatedBy, CreatedDate, ModifiedBy and ModifiedDate are stored exactly as given. No method
     * here stamps them, so they stay null until a caller assigns them.
     */
    @Nullable
    public String CreatedBy;
    @Nullable
    public Date CreatedDate;
    @Nullable
    public String ModifiedBy;
    @Nullable
    public Date ModifiedDate;
    /**
     * Carries both the edit-mode and the ignore marker, unlike the other fields in this class.
     */
    @IEditMode
    @IIgnoreAnnotation
    public int EditMode;

    /**
     * Unannotated int that starts at 0. Its getter and setter pass the value through unchanged.
     */
    public int ISMACID;

    /**
     * Returns null for a freshly built instance, because no constructor or method here assigns the
     * key.
     */
    @Nullable
    public final String getNotificationID() {
        return NotificationID;
    }

    public final void setNotificationID(@Nullable String value) {
        NotificationID = value;
    }

    public final int getNotificationType() {
        return NotificationType;
    }

    public final void setNotificationType(int value) {
        NotificationType = value;
    }

    @Nullable
    public final String getObjectID() {
        return ObjectID;
    }

    public final void setObjectID(@Nullable String value) {
        ObjectID = value;
    }

    @Nullable
    public final String getTitle() {
        return Title;
    }

    public final void setTitle(@Nullable String value) {
        Title = value;
    }

    @Nullable
    public final String getSubContent() {
        return SubContent;
    }

    public final void setSubContent(@Nullable String value) {
        SubContent = value;
    }

    @Nullable
    public final String getContentDetail() {
        return ContentDetail;
    }

    public final void setContentDetail(@Nullable String value) {
        ContentDetail = value;
    }

    @Nullable
    public final String getThumbnailsImage() {
        return ThumbnailsImage;
    }

    public final void setThumbnailsImage(@Nullable String value) {
        ThumbnailsImage = value;
    }

    @Nullable
    public final String getDetailUri() {
        return DetailUri;
    }

    public final void setDetailUri(@Nullable String value) {
        DetailUri = value;
    }

    public final int getStatus() {
        return Status;
    }

    public final void setStatus(int value) {
        Status = value;
    }

    /**
     * Returns the stored Date object itself. Changing the result, for example with setTime, also
     * changes this record.
     */
    @Nullable
    public final Date getReceiptDate() {
        return ReceiptDate;
    }

    /**
     * Keeps the caller's Date reference rather than a copy, so later changes to that object show
     * up in ReceiptDate.
     */
    public final void setReceiptDate(@Nullable Date value) {
        ReceiptDate = value;
    }

    @Nullable
    public final Date getPushDate() {
        return PushDate;
    }

    public final void setPushDate(@Nullable Date value) {
        PushDate = value;
    }

    /**
     * Named with a get prefix rather than is. It returns false until setIsForceRead(true) is
     * called or the field is written directly.
     */
    public final boolean getIsForceRead() {
        return IsForceRead;
    }

    public final void setIsForceRead(boolean value) {
        IsForceRead = value;
    }

    @Nullable
    public final String getAreaServiceID() {
        return AreaServiceID;
    }

    public final void setAreaServiceID(@Nullable String value) {
        AreaServiceID = value;
    }

    @Nullable
    public final String getKitchenID() {
        return KitchenID;
    }

    public final void setKitchenID(@Nullable String value) {
        KitchenID = value;
    }

    @Nullable
    public final String getCreatedBy() {
        return CreatedBy;
    }

    public final void setCreatedBy(@Nullable String value) {
        CreatedBy = value;
    }

    @Nullable
    public final Date getCreatedDate() {
        return CreatedDate;
    }

    public final void setCreatedDate(@Nullable Date value) {
        CreatedDate = value;
    }

    @Nullable
    public final String getModifiedBy() {
        return ModifiedBy;
    }

    public final void setModifiedBy(@Nullable String value) {
        ModifiedBy = value;
    }

    @Nullable
    public final Date getModifiedDate() {
        return ModifiedDate;
    }

    public final void setModifiedDate(@Nullable Date value) {
        ModifiedDate = value;
    }

    public final int getEditMode() {
        return EditMode;
    }

    public final void setEditMode(int value) {
        EditMode = value;
    }

    public final int getISMACID() {
        return ISMACID;
    }

    public final void setISMACID(int value) {
        ISMACID = value;
    }
}
