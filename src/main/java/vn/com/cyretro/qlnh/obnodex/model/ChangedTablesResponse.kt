/*
 * Gson-mapped payload naming changed tables plus a room and a device ID; every field defaults to
 * null when absent.
 */
package vn.com.cyretro.qlnh.obnodex.model

import com.google.gson.annotations.SerializedName

data class ChangedTablesResponse(
    @SerializedName("ChangedTables")
    var changedTables: List<String>? = null,

    @SerializedName("Room")
    var room: String? = null,

    @SerializedName("DeviceID")
    var deviceID: String? = null
)
