package vn.com.cyretro.qlnh.obnodex.model.sync

import com.google.gson.annotations.SerializedName

/**
 * Login Request
 */
data class LoginRequest(
    @SerializedName("userName")
    var userName: String,
    @SerializedName("password")
    var password: String,
    @SerializedName("isConfirmConvertToNewPhoneNumber")
    var isConfirmConvertToNewPhoneNumber: Boolean = true
)
