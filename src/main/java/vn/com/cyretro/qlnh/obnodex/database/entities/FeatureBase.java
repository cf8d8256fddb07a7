/*
 * Holds one feature record: a code used as its key, a display name, and creator and modifier names
 * and times. Getters and setters read and write the public fields directly and apply no defaults
 * or validation.
 */
package vn.com.cyretro.qlnh.obnodex.database.entities;

import java.util.Date;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.database.base.annotation.IPrimaryKeyAnnotation;

/**
 * Nhóm tính năng.
 */
public final class FeatureBase {
    /**
     * @pkColumnName: FeatureCode
     */
    @Nullable
    @IPrimaryKeyAnnotation
    public String FeatureCode;
    /**
     * Nullable and not tied to FeatureCode; both can be set independently.
     */
    @Nullable
    public String FeatureName;
    /**
     * Setting ModifiedBy or ModifiedDate does not touch the Created fields, and the reverse; every
     * audit value is written only by its own setter or field.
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
     * @return the FeatureCode
     */
    @Nullable
    public final String getFeatureCode() {
        // FeatureCode is marked as the key yet is nullable and has no initializer, so it reads
        // null until assigned.
        return FeatureCode;
    }

    public final void setFeatureCode(@Nullable String FeatureCode) {
        this.FeatureCode = FeatureCode;
    }

    /**
     * @return the FeatureName
     */
    @Nullable
    public final String getFeatureName() {
        return FeatureName;
    }

    public final void setFeatureName(@Nullable String FeatureName) {
        this.FeatureName = FeatureName;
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
        return ModifiedDate;
    }

    public final void setModifiedDate(@Nullable Date ModifiedDate) {
        this.ModifiedDate = ModifiedDate;
    }
}
