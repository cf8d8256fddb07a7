/*
 * Gson maps the MappingOrderLedgerResult JSON key onto one string field.
 */
package vn.com.cyretro.qlnh.obnodex.model.sync

import com.google.gson.annotations.SerializedName

data class MappingOrderLedgerData (
    @SerializedName("MappingOrderLedgerResult")
    var mappingOrderLedgerResult: String
)
