/*
 * Holds one option record: an option identifier, its value kept as text next to an int ValueType,
 * a description, four scope flags, and the branch and user it may apply to. Each getter and setter
 * reads or writes the matching public field directly, with no validation or conversion.
 */
package vn.com.cyretro.qlnh.obnodex.database.entities;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.database.base.annotation.IPrimaryKeyAnnotation;

/**
 * DBOption.
 */
public final class DBOptionBase {
    /**
     * @pkColumnName: DBOptionID
     */
    @Nullable
    @IPrimaryKeyAnnotation(isPrimaryKey = true)
    public String DBOptionID;
    /**
     * OptionID is a separate field from the DBOptionID key; nothing here keeps either one unique.
     */
    @Nullable
    public String OptionID;
    /**
     * OptionValue is always a String whatever ValueType says; no parsing happens here, so a
     * numeric or boolean option has to be converted by the caller.
     */
    @Nullable
    public String OptionValue;
    @Nullable
    public String Description;
    /**
     * These four flags are independent and false on a new object; nothing here requires BranchID
     * when IsBranchOption is true or UserID when IsUserOption is true.
     */
    public boolean IsSynchronizeOption;
    public boolean IsUserOption;
    public boolean IsBranchOption;
    public boolean IsDefault;
    public int ValueType;
    @Nullable
    public String BranchID;
    @Nullable
    public String UserID;

    /**
     * @return the DBOptionID
     */
    @Nullable
    public final String getDBOptionID() {
        // DBOptionID carries the primary-key annotation yet is nullable and has no initializer, so
        // it reads null until assigned.
        return DBOptionID;
    }

    public final void setDBOptionID(@Nullable String DBOptionID) {
        this.DBOptionID = DBOptionID;
    }

    /**
     * @return the OptionID
     */
    @Nullable
    public final String getOptionID() {
        return OptionID;
    }

    public final void setOptionID(@Nullable String OptionID) {
        this.OptionID = OptionID;
    }

    /**
     * @return the OptionValue
     */
    @Nullable
    public final String getOptionValue() {
        return OptionValue;
    }

    public final void setOptionValue(@Nullable String OptionValue) {
        this.OptionValue = OptionValue;
    }

    /**
     * @return the Description
     */
    @Nullable
    public final String getDescription() {
        return Description;
    }

    public final void setDescription(@Nullable String Description) {
        this.Description = Description;
    }

    /**
     * @return the IsSynchronizeOption
     */
    public final boolean getIsSynchronizeOption() {
        return IsSynchronizeOption;
    }

    public final void setIsSynchronizeOption(boolean IsSynchronizeOption) {
        this.IsSynchronizeOption = IsSynchronizeOption;
    }

    /**
     * @return the IsUserOption
     */
    public final boolean getIsUserOption() {
        return IsUserOption;
    }

    public final void setIsUserOption(boolean IsUserOption) {
        this.IsUserOption = IsUserOption;
    }

    /**
     * @return the IsBranchOption
     */
    public final boolean getIsBranchOption() {
        return IsBranchOption;
    }

    public final void setIsBranchOption(boolean IsBranchOption) {
        this.IsBranchOption = IsBranchOption;
    }

    /**
     * @return the IsDefault
     */
    public final boolean getIsDefault() {
        return IsDefault;
    }

    public final void setIsDefault(boolean IsDefault) {
        this.IsDefault = IsDefault;
    }

    /**
     * @return the ValueType
     */
    public final int getValueType() {
        // Returns the stored int as is, 0 on a new object; it has no effect on how OptionValue is
        // stored or returned.
        return ValueType;
    }

    public final void setValueType(int ValueType) {
        this.ValueType = ValueType;
    }

    /**
     * @return the BranchID
     */
    @Nullable
    public final String getBranchID() {
        return BranchID;
    }

    public final void setBranchID(@Nullable String BranchID) {
        this.BranchID = BranchID;
    }

    /**
     * @return the UserID
     */
    @Nullable
    public final String getUserID() {
        return UserID;
    }

    public final void setUserID(@Nullable String UserID) {
        this.UserID = UserID;
    }
}
