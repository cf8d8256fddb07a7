package vn.com.cyretro.qlnh.obnodex.model.sync

import com.google.gson.annotations.SerializedName

/**
 * Token request
 */
data class SyncTokenRequest(
    @SerializedName("param")
    var param: String
)
