/*
 * Describes one language entry, with its own id, a language id, a status string, a default flag,
 * audit fields and an edit-mode code. Fields are public, and each accessor reads or writes one of
 * them directly. EditMode is marked @IEditMode, which sets it apart from the data fields.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import java.util.Date;

import libraries.sqlite.IEditMode;

import org.jetbrains.annotations.Nullable;

/**
 * - ngôn ngữ cho phiên bản đa ngôn ngữ
 */
public final class NationalLanguage {

    /**
     * ID
     */
    @Nullable public String NationalLanguageID;

    /**
     * LanguageID is separate from NationalLanguageID. Nothing here links the two or checks
     * LanguageID against a list.
     */
    @Nullable public String LanguageID;

    /**
     * The status is free text, not an enum, so any string or null is accepted.
     */
    @Nullable public String LanguageStatus;
    /**
     * As a primitive flag, IsDefault starts as false. Nothing here ensures that only one entry is
     * the default.
     */
    public boolean IsDefault;

    @Nullable public Date CreatedDate;
    @Nullable public String CreatedBy;
    @Nullable public String ModifiedBy;
    @Nullable public Date ModifiedDate;

    /**
     * EditMode is a plain int that starts at 0, and setEditMode accepts any value without checking
     * it against a known set.
     */
    @IEditMode
    public int EditMode;

    @Nullable
    public final String getCreatedBy() {
        return CreatedBy;
    }

    @Nullable
    public final Date getCreatedDate() {
        return CreatedDate;
    }

    public final int getEditMode() {
        return EditMode;
    }

    public final boolean getIsDefault() {
        return IsDefault;
    }

    @Nullable
    public final String getLanguageID() {
        return LanguageID;
    }

    @Nullable
    public final String getLanguageStatus() {
        return LanguageStatus;
    }

    @Nullable
    public final String getModifiedBy() {
        return ModifiedBy;
    }

    @Nullable
    public final Date getModifiedDate() {
        return ModifiedDate;
    }

    @Nullable
    public final String getNationalLanguageID() {
        return NationalLanguageID;
    }

    public final void setCreatedBy(@Nullable String createdBy) {
        this.CreatedBy = createdBy;
    }

    public final void setCreatedDate(@Nullable Date createdDate) {
        this.CreatedDate = createdDate;
    }

    public final void setEditMode(int editMode) {
        this.EditMode = editMode;
    }

    public final void setIsDefault(boolean isDefault) {
        this.IsDefault = isDefault;
    }

    public final void setLanguageID(@Nullable String languageID) {
        this.LanguageID = languageID;
    }

    public final void setLanguageStatus(@Nullable String languageStatus) {
        this.LanguageStatus = languageStatus;
    }

    public final void setModifiedBy(@Nullable String modifiedBy) {
        this.ModifiedBy = modifiedBy;
    }

    public final void setModifiedDate(@Nullable Date modifiedDate) {
        this.ModifiedDate = modifiedDate;
    }

    public final void setNationalLanguageID(@Nullable String nationalLanguageID) {
        this.NationalLanguageID = nationalLanguageID;
    }
}
