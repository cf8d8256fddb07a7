/*
 * Holds one branch record as a data class whose properties carry two parallel name mappings:
 * SerializedName keys for Gson JSON and IFieldAnnotation names for the sqlite library. The two
 * names are identical for every mapped property. The one property outside that scheme carries only
 * the MISADraftField marker.
 */
package vn.com.cyretro.qlnh.obnodex.model

import com.google.gson.annotations.SerializedName
import libraries.sqlite.IFieldAnnotation
import vn.com.cyretro.qlnh.obnodex.base.anotation.MISADraftField

/**
 * Every property is a non-null var with no default, so Kotlin callers must pass all 19 values.
 * Dates, the synchronize user and the server port are plain strings. Gson fills objects without
 * calling this constructor, so a key missing from the JSON can leave a non-null property holding
 * null.
 */
data class Branch(
    @SerializedName("BranchID")
    @IFieldAnnotation("BranchID")
    var branchID: String,

    @SerializedName("BranchCode")
    @IFieldAnnotation("BranchCode")
    var branchCode: String,

    @SerializedName("BranchName")
    @IFieldAnnotation("BranchName")
    var branchName: String,

    @SerializedName("Address")
    @IFieldAnnotation("Address")
    var address: String,

    @SerializedName("Tel")
    @IFieldAnnotation("Tel")
    var tel: String,

    @SerializedName("Inactive")
    @IFieldAnnotation("Inactive")
    var inactive: Boolean,

    @SerializedName("SynchronizeLastDate")
    @IFieldAnnotation("SynchronizeLastDate")
    var synchronizeLastDate: String,

    @SerializedName("SynchronizeUserID")
    @IFieldAnnotation("SynchronizeUserID")
    var synchronizeUserID: String,

    @SerializedName("FEServerIP")
    @IFieldAnnotation("FEServerIP")
    var feServerIP: String,

    @SerializedName("FEServerName")
    @IFieldAnnotation("FEServerName")
    var feServerName: String,

    @SerializedName("FEServerPort")
    @IFieldAnnotation("FEServerPort")
    var feServerPort: String,

    @SerializedName("EditMode")
    @IFieldAnnotation("EditMode")
    var editMode: Int,

    @SerializedName("CreatedDate")
    @IFieldAnnotation("CreatedDate")
    var createdDate: String,

    @SerializedName("CreatedBy")
    @IFieldAnnotation("CreatedBy")
    var createdBy: String,

    @SerializedName("ModifiedDate")
    @IFieldAnnotation("ModifiedDate")
    var modifiedDate: String,

    @SerializedName("ModifiedBy")
    @IFieldAnnotation("ModifiedBy")
    var modifiedBy: String,

    @SerializedName("IsGenerate")
    @IFieldAnnotation("IsGenerate")
    var isGenerate: Boolean,

    @SerializedName("LoginMode")
    @IFieldAnnotation("LoginMode")
    var loginMode: Int,


    @MISADraftField
    var isSelected: Boolean
)
