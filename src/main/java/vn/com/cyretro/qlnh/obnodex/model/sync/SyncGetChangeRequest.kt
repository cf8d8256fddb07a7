package vn.com.cyretro.qlnh.obnodex.model.sync

import com.google.gson.annotations.SerializedName

/**
 * Get change request
 */
data class SyncGetChangeRequest(
    @SerializedName("param")
    var param: String
)
