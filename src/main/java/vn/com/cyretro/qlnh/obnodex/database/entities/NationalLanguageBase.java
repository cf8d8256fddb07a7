/*
 * Holds one language setting: a language ID, a status string, a default flag, an edit-mode integer
 * and created/modified stamps, keyed by NationalLanguageID. All nine fields are public, and each
 * has a getter and a setter. That includes setEditMode, which the out-of-stock reference and item
 * classes lack.
 */
package vn.com.cyretro.qlnh.obnodex.database.entities;

import java.util.Date;

import libraries.sqlite.IEditMode;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.database.base.annotation.IPrimaryKeyAnnotation;

public final class NationalLanguageBase {
    @Nullable
    public String CreatedBy;
    @Nullable
    public Date CreatedDate;
    /**
     * Carries only the edit-mode annotation. As an int, it reads 0 until set.
     */
    @IEditMode
    public int EditMode;
    /**
     * IsDefault is a per-instance flag, false by default. Nothing in this class keeps it true on
     * only one record.
     */
    public boolean IsDefault;
    @Nullable
    public String LanguageID;
    /**
     * LanguageStatus is free text with no check on its value.
     */
    @Nullable
    public String LanguageStatus;
    @Nullable
    public String ModifiedBy;
    @Nullable
    public Date ModifiedDate;
    /**
     * Primary key, nullable and null until set; the caller supplies it.
     */
    @IPrimaryKeyAnnotation(
            isPrimaryKey = true
    )
    @Nullable
    public String NationalLanguageID;

    @Nullable
    public final String getCreatedBy() {
        return this.CreatedBy;
    }

    @Nullable
    public final Date getCreatedDate() {
        return this.CreatedDate;
    }

    public final int getEditMode() {
        return this.EditMode;
    }

    public final boolean getIsDefault() {
        return this.IsDefault;
    }

    @Nullable
    public final String getLanguageID() {
        return this.LanguageID;
    }

    @Nullable
    public final String getLanguageStatus() {
        return this.LanguageStatus;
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
    public final String getNationalLanguageID() {
        return this.NationalLanguageID;
    }

    public final void setCreatedBy(@Nullable String value){
        this.CreatedBy = value;
    }

    /**
     * Keeps the caller's Date object itself, so later changes to it show up here. setModifiedDate
     * works the same way.
     */
    public final void setCreatedDate(@Nullable Date value){
        this.CreatedDate = value;
    }

    public final void setEditMode(int value){
        this.EditMode = value;
    }

    public final void setIsDefault(boolean value){
        this.IsDefault = value;
    }

    public final void setLanguageID(@Nullable String value){
        this.LanguageID = value;
    }

    public final void setLanguageStatus(@Nullable String value){
        this.LanguageStatus = value;
    }

    public final void setModifiedBy(@Nullable String value){
        this.ModifiedBy = value;
    }

    public final void setModifiedDate(@Nullable Date value){
        this.ModifiedDate = value;
    }

    public final void setNationalLanguageID(@Nullable String value){
        this.NationalLanguageID = value;
    }
}
