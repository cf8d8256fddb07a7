/*
 * Holds one record linking a feature code to a language, with creator and modifier names and
 * times. Its key field uses the primary-key annotation without an isPrimaryKey argument, whereas
 * BookingDetailBase and DBOptionBase pass true. Accessors only read and write the public fields.
 */
package vn.com.cyretro.qlnh.obnodex.database.entities;

import java.util.Date;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.database.base.annotation.IPrimaryKeyAnnotation;

/**
 * Nhóm tính năng áp dụng theo ngôn ngữ.
 */
public final class FeatureApplyBase {
    /**
     * @pkColumnName: FeatureApplyID
     */
    @Nullable
    @IPrimaryKeyAnnotation
    public String FeatureApplyID;
    /**
     * FeatureCode has the same name and String type as FeatureBase's key field, but nothing here
     * checks that a matching FeatureBase record exists.
     */
    @Nullable
    public String FeatureCode;
    /**
     * Stored as free text with no format check; null on a new object.
     */
    @Nullable
    public String Language;
    /**
     * The audit fields are never filled in automatically: the setters only store what they are
     * given, so CreatedDate and ModifiedDate stay null until a caller assigns them.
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
     * @return the FeatureApplyID
     */
    @Nullable
    public final String getFeatureApplyID() {
        return FeatureApplyID;
    }

    public final void setFeatureApplyID(@Nullable String FeatureApplyID) {
        this.FeatureApplyID = FeatureApplyID;
    }

    /**
     * @return the FeatureCode
     */
    @Nullable
    public final String getFeatureCode() {
        return FeatureCode;
    }

    public final void setFeatureCode(@Nullable String FeatureCode) {
        this.FeatureCode = FeatureCode;
    }

    /**
     * @return the Language
     */
    @Nullable
    public final String getLanguage() {
        return Language;
    }

    public final void setLanguage(@Nullable String Language) {
        this.Language = Language;
    }

    /**
     * @return the CreatedBy
     */
    @Nullable
    public final String getCreatedBy() {
        return CreatedBy;
    }

    public final void setCreatedBy(@Nullable String CreatedBy) {
        this.CreatedBy = CreatedBy;
    }

    /**
     * @return the CreatedDate
     */
    @Nullable
    public final Date getCreatedDate() {
        return CreatedDate;
    }

    public final void setCreatedDate(@Nullable Date CreatedDate) {
        this.CreatedDate = CreatedDate;
    }

    /**
     * @return the ModifiedBy
     */
    @Nullable
    public final String getModifiedBy() {
        return ModifiedBy;
    }

    public final void setModifiedBy(@Nullable String ModifiedBy) {
        this.ModifiedBy = ModifiedBy;
    }

    /**
     * @return the ModifiedDate
     */
    @Nullable
    public final Date getModifiedDate() {
        // Returns the stored Date object itself, not a copy.
        return ModifiedDate;
    }

    public final void setModifiedDate(@Nullable Date ModifiedDate) {
        this.ModifiedDate = ModifiedDate;
    }
}
