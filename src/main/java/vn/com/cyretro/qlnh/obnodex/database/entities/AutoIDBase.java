/*
 * Holds one auto-numbering record as a mutable object. Each column is a public field paired with a
 * getter and setter that read or write it directly. AutoID is the primary key through
 * IPrimaryKeyAnnotation. Prefix, Suffix, the numeric Value, LengthOfValue and RefType sit
 * alongside the last device and user details, and this class combines none of them.
 */
package vn.com.cyretro.qlnh.obnodex.database.entities;

import java.util.Date;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.database.base.annotation.IPrimaryKeyAnnotation;

public final class AutoIDBase {

    /**
     * AutoID is the only field with the key annotation, and its setter accepts null.
     */
    @IPrimaryKeyAnnotation(isPrimaryKey = true)
    @Nullable
    public String AutoID;
    @Nullable
    public String BookName;
    @Nullable
    public String BookNumber;
    @Nullable
    public String BranchID;
    @Nullable
    public String EmployeeID;
    /**
     * IsUsed is a String, not a boolean, so callers compare its text, and it stays null until set.
     */
    @Nullable
    public String IsUsed;
    /**
     * LastDeviceID, LastDeviceName and LastUserName are independent nullable strings. Setting one
     * does not touch the others.
     */
    @Nullable
    public String LastDeviceID;
    @Nullable
    public String LastDeviceName;
    @Nullable
    public String LastUserName;
    /**
     * LengthOfValue and RefType are primitive ints that read as 0 until set, so a zero cannot be
     * told apart from an unset value. Neither setter limits the range.
     */
    public int LengthOfValue;
    @Nullable
    public Date ModifiedDate;
    @Nullable
    public String Prefix;
    public int RefType;
    @Nullable
    public String RefTypeName;
    @Nullable
    public String Suffix;
    /**
     * Value is a double, so whole counts stay exact only up to 2^53, which is
     * 9,007,199,254,740,992. At that point adding 1 leaves the value unchanged, because the next
     * integer cannot be represented.
     */
    public double Value;

    @Nullable
    public final String getAutoID() {
        return this.AutoID;
    }

    public final void setAutoID(@Nullable String str) {
        this.AutoID = str;
    }

    @Nullable
    public final String getBookName() {
        return this.BookName;
    }

    public final void setBookName(@Nullable String str) {
        this.BookName = str;
    }

    public final int getLengthOfValue() {
        return this.LengthOfValue;
    }

    public final void setLengthOfValue(int i) {
        this.LengthOfValue = i;
    }

    @Nullable
    public final Date getModifiedDate() {
        return this.ModifiedDate;
    }

    public final void setModifiedDate(@Nullable Date date) {
        this.ModifiedDate = date;
    }

    @Nullable
    public final String getPrefix() {
        return this.Prefix;
    }

    public final void setPrefix(@Nullable String str) {
        this.Prefix = str;
    }

    public final double getValue() {
        return this.Value;
    }

    public final void setValue(double d) {
        this.Value = d;
    }

    @Nullable
    public final String getSuffix() {
        return this.Suffix;
    }

    public final void setSuffix(@Nullable String str) {
        this.Suffix = str;
    }

    @Nullable
    public final String getBranchID() {
        return this.BranchID;
    }

    public final void setBranchID(@Nullable String str) {
        this.BranchID = str;
    }

    @Nullable
    public final String getBookNumber() {
        return this.BookNumber;
    }

    public final void setBookNumber(@Nullable String str) {
        this.BookNumber = str;
    }

    public final int getRefType() {
        return this.RefType;
    }

    public final void setRefType(int i) {
        this.RefType = i;
    }

    @Nullable
    public final String getLastDeviceID() {
        return this.LastDeviceID;
    }

    public final void setLastDeviceID(@Nullable String str) {
        this.LastDeviceID = str;
    }

    @Nullable
    public final String getLastDeviceName() {
        return this.LastDeviceName;
    }

    public final void setLastDeviceName(@Nullable String str) {
        this.LastDeviceName = str;
    }

    @Nullable
    public final String getEmployeeID() {
        return this.EmployeeID;
    }

    public final void setEmployeeID(@Nullable String str) {
        this.EmployeeID = str;
    }

    @Nullable
    public final String getLastUserName() {
        return this.LastUserName;
    }

    public final void setLastUserName(@Nullable String str) {
        this.LastUserName = str;
    }

    @Nullable
    public final String getIsUsed() {
        return this.IsUsed;
    }

    public final void setIsUsed(@Nullable String str) {
        this.IsUsed = str;
    }

    @Nullable
    public final String getRefTypeName() {
        return this.RefTypeName;
    }

    public final void setRefTypeName(@Nullable String str) {
        this.RefTypeName = str;
    }
}
