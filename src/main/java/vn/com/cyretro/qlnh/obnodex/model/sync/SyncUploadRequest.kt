package vn.com.cyretro.qlnh.obnodex.model.sync

import com.google.gson.annotations.SerializedName

/**
 * Sync Upload Request
 */
data class SyncUploadRequest(
    @SerializedName("param")
    var param: String
)
