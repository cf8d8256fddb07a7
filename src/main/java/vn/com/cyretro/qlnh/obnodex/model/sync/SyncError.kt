/*
 * Gson fills these from the ErrorMsg and SyncID keys of one sync error.
 */
package vn.com.cyretro.qlnh.obnodex.model.sync

import com.google.gson.annotations.SerializedName

data class SyncError (
    @SerializedName("ErrorMsg")
    var errorMsg: String,
    @SerializedName("SyncID")
    var syncID: String
)
