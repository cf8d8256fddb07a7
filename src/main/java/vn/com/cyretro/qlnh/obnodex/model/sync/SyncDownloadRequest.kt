/*
 * Wraps one param string for Gson to serialize as the download request body.
 */
package vn.com.cyretro.qlnh.obnodex.model.sync

import com.google.gson.annotations.SerializedName

import vn.com.cyretro.qlnh.obnodex.base.anotation.MISADraftField

/**
 * Sync Download Request
 */
data class SyncDownloadRequest(
    @SerializedName("param")
    var param: String
) {
    /**
     * Transient fields are skipped by Gson, so only param is sent.
     */
    @MISADraftField
    @Transient
    var isFirst: Boolean = false

    @MISADraftField
    @Transient
    var tempGroupID: Int = 0
}
