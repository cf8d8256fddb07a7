/*
 * Holds one location's national or regional entry, with its display name, a language code and
 * audit fields. All fields are public and nullable and start as null. Each accessor reads or
 * writes its field directly with no validation.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import java.util.Date;

import org.jetbrains.annotations.Nullable;

/**
 * - Quốc gia, vùng của Location
 */

public final class National {

    /**
     * - id Location
     */
    @Nullable public String LocationID;

    /**
     * Name của Location
     */
    @Nullable public String NationalName;

    /**
     * - mã ngôn ngữ cho phiên bản đa ngôn ngữ
     */
    @Nullable public String Language;

    /**
     * These audit fields are plain values. Nothing here sets CreatedDate or ModifiedDate
     * automatically or checks that modification comes after creation.
     */
    @Nullable public Date CreatedDate;
    @Nullable public String CreatedBy;
    @Nullable public String ModifiedBy;
    @Nullable public Date ModifiedDate;

    @Nullable
    public final String getCreatedBy() {
        return CreatedBy;
    }

    @Nullable
    public final Date getCreatedDate() {
        return CreatedDate;
    }

    @Nullable
    public final String getLanguage() {
        return Language;
    }

    @Nullable
    public final String getLocationID() {
        return LocationID;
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
    public final String getNationalName() {
        return NationalName;
    }

    public final void setCreatedBy(@Nullable String createdBy) {
        CreatedBy = createdBy;
    }

    public final void setCreatedDate(@Nullable Date createdDate) {
        CreatedDate = createdDate;
    }

    /**
     * The language code is kept as free text and is not checked against any language list.
     */
    public final void setLanguage(@Nullable String language) {
        Language = language;
    }

    /**
     * The setter accepts null or any string and makes no format check on the id.
     */
    public final void setLocationID(@Nullable String locationID) {
        LocationID = locationID;
    }

    public final void setModifiedBy(@Nullable String modifiedBy) {
        ModifiedBy = modifiedBy;
    }

    public final void setModifiedDate(@Nullable Date modifiedDate) {
        ModifiedDate = modifiedDate;
    }

    public final void setNationalName(@Nullable String nationalName) {
        NationalName = nationalName;
    }
}
