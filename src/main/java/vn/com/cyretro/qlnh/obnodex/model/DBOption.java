/*
 * Mutable option record that maps one stored option to JSON through Gson and carries a same-named
 * IFieldAnnotation on each field. It holds identifiers for the option, its branch, device and
 * user, audit strings, scope flags, and an option value with an int value type. Fields are public
 * and also wrapped by getters and setters; the setters for DBOptionID and OptionID reject null,
 * while every other setter stores what it gets.
 */
package vn.com.cyretro.qlnh.obnodex.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import libraries.sqlite.IFieldAnnotation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DBOption
{
    /**
     * Each SerializedName value equals the field name, so JSON keys match the field names exactly;
     * renaming a field without its annotations would not change the JSON key, and changing an
     * annotation alone would not rename the field.
     */
    @SerializedName("BranchID")
    @IFieldAnnotation("BranchID")
    @Nullable
    public String BranchID;
    @SerializedName("CreatedBy")
    @IFieldAnnotation("CreatedBy")
    @Nullable
    public String CreatedBy;
    /**
     * Dates here are kept as Strings, not Date objects, so no format is parsed or checked in this
     * class.
     */
    @SerializedName("CreatedDate")
    @IFieldAnnotation("CreatedDate")
    @Nullable
    public String CreatedDate;
    /**
     * Marked NotNull but no constructor assigns it, so it stays null until a setter, a direct
     * field write or Gson deserialization fills it; Gson writes fields by reflection and does not
     * go through the null-checking setter.
     */
    @SerializedName("DBOptionID")
    @IFieldAnnotation("DBOptionID")
    @NotNull
    public String DBOptionID;
    @SerializedName("Description")
    @IFieldAnnotation("Description")
    @Nullable
    public String Description;
    @SerializedName("DeviceID")
    @IFieldAnnotation("DeviceID")
    @Nullable
    public String DeviceID;
    /**
     * Primitive ints and booleans read as 0 or false when never set or when absent from parsed
     * JSON.
     */
    @SerializedName("EditMode")
    @IFieldAnnotation("EditMode")
    public int EditMode;
    /**
     * The four Is flags are independent booleans; nothing here stops more than one from being true
     * at once.
     */
    @SerializedName("IsBranchOption")
    @IFieldAnnotation("IsBranchOption")
    public boolean IsBranchOption;
    @SerializedName("IsDefault")
    @IFieldAnnotation("IsDefault")
    public boolean IsDefault;
    @SerializedName("IsGenerate")
    @IFieldAnnotation("IsGenerate")
    public boolean IsGenerate;
    @SerializedName("IsSynchronizeOption")
    @IFieldAnnotation("IsSynchronizeOption")
    public boolean IsSynchronizeOption;
    @SerializedName("IsUserOption")
    @IFieldAnnotation("IsUserOption")
    public boolean IsUserOption;
    @SerializedName("ModifiedBy")
    @IFieldAnnotation("ModifiedBy")
    @Nullable
    public String ModifiedBy;
    @SerializedName("ModifiedDate")
    @IFieldAnnotation("ModifiedDate")
    @Nullable
    public String ModifiedDate;
    /**
     * Same rule as DBOptionID: declared NotNull, null until assigned, and only the setter enforces
     * the non-null rule.
     */
    @SerializedName("OptionID")
    @IFieldAnnotation("OptionID")
    @NotNull
    public String OptionID;
    /**
     * The value is stored as a String whatever ValueType says; nothing in this class converts or
     * checks it against ValueType.
     */
    @SerializedName("OptionValue")
    @IFieldAnnotation("OptionValue")
    @Nullable
    public String OptionValue;
    @SerializedName("UserID")
    @IFieldAnnotation("UserID")
    @Nullable
    public String UserID;
    @SerializedName("ValueType")
    @IFieldAnnotation("ValueType")
    public int ValueType;

    @Nullable
    public final String getBranchID()
    {
        return this.BranchID;
    }

    public final void setBranchID(@Nullable String branchID)
    {
        this.BranchID = branchID;
    }

    @Nullable
    public final String getCreatedBy()
    {
        return this.CreatedBy;
    }

    public final void setCreatedBy(@Nullable String createdBy)
    {
        this.CreatedBy = createdBy;
    }

    @Nullable
    public final String getCreatedDate()
    {
        return this.CreatedDate;
    }

    public final void setCreatedDate(@Nullable String createdDate)
    {
        this.CreatedDate = createdDate;
    }

    @NotNull
    public final String getDBOptionID()
    {
        return this.DBOptionID;
    }

    /**
     * Rejects null with an exception naming the parameter, so a null here fails before the field
     * changes; any other string, empty included, is accepted.
     */
    public final void setDBOptionID(@NotNull String dbOptionID)
    {
        Intrinsics.checkNotNullParameter(dbOptionID, "<set-?>");
        this.DBOptionID = dbOptionID;
    }

    @Nullable
    public final String getDescription()
    {
        return this.Description;
    }

    public final void setDescription(@Nullable String description)
    {
        this.Description = description;
    }

    @Nullable
    public final String getDeviceID()
    {
        return this.DeviceID;
    }

    public final void setDeviceID(@Nullable String deviceID)
    {
        this.DeviceID = deviceID;
    }

    public final int getEditMode()
    {
        return this.EditMode;
    }

    public final void setEditMode(int editMode)
    {
        this.EditMode = editMode;
    }

    public final boolean getIsBranchOption()
    {
        return this.IsBranchOption;
    }

    public final void setIsBranchOption(boolean isBranchOption)
    {
        this.IsBranchOption = isBranchOption;
    }

    public final boolean getIsDefault()
    {
        return this.IsDefault;
    }

    public final void setIsDefault(boolean isDefault)
    {
        this.IsDefault = isDefault;
    }

    public final boolean getIsGenerate()
    {
        return this.IsGenerate;
    }

    public final void setIsGenerate(boolean isGenerate)
    {
        this.IsGenerate = isGenerate;
    }

    public final boolean getIsSynchronizeOption()
    {
        return this.IsSynchronizeOption;
    }

    public final void setIsSynchronizeOption(boolean isSynchronizeOption)
    {
        this.IsSynchronizeOption = isSynchronizeOption;
    }

    public final boolean getIsUserOption()
    {
        return this.IsUserOption;
    }

    public final void setIsUserOption(boolean isUserOption)
    {
        this.IsUserOption = isUserOption;
    }

    @Nullable
    public final String getModifiedBy()
    {
        return this.ModifiedBy;
    }

    public final void setModifiedBy(@Nullable String modifiedBy)
    {
        this.ModifiedBy = modifiedBy;
    }

    @Nullable
    public final String getModifiedDate()
    {
        return this.ModifiedDate;
    }

    public final void setModifiedDate(@Nullable String modifiedDate)
    {
        this.ModifiedDate = modifiedDate;
    }

    @NotNull
    public final String getOptionID()
    {
        return this.OptionID;
    }

    /**
     * Same null check as setDBOptionID; the field is untouched when it fails.
     */
    public final void setOptionID(@NotNull String optionID)
    {
        Intrinsics.checkNotNullParameter(optionID, "<set-?>");
        this.OptionID = optionID;
    }

    @Nullable
    public final String getOptionValue()
    {
        return this.OptionValue;
    }

    public final void setOptionValue(@Nullable String optionValue)
    {
        this.OptionValue = optionValue;
    }

    @Nullable
    public final String getUserID()
    {
        return this.UserID;
    }

    public final void setUserID(@Nullable String userID)
    {
        this.UserID = userID;
    }

    public final int getValueType()
    {
        return this.ValueType;
    }

    /**
     * Any int is stored; no allowed range is enforced here.
     */
    public final void setValueType(int valueType)
    {
        this.ValueType = valueType;
    }
}
