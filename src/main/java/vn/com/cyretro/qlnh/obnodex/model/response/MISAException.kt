/*
 * Gson reads an error body's ExceptionDetail, ExceptionType and Message keys; missing keys keep
 * the null or zero defaults.
 */
package vn.com.cyretro.qlnh.obnodex.model.response

import com.google.gson.annotations.SerializedName

data class MISAException(
    @SerializedName("ExceptionDetail")
    val exceptionDetail: String? = null,
    @SerializedName("ExceptionType")
    val exceptionType: Int = 0,
    @SerializedName("Message")
    val message: String? = null
)
