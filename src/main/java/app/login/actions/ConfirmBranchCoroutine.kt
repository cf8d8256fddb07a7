/*
 * Suspend click handler for confirming a branch choice at login: it logs an analytics event, then
 * passes the stored common info, form data, user info and login response to the activity's license
 * check and login.
 */
package app.login.actions

import android.os.Bundle
import android.view.View
import app.FireBaseTracker
import kotlinx.coroutines.CoroutineScope
import vn.com.cyretro.qlnh.obnodex.model.LoginFormData
import vn.com.cyretro.qlnh.obnodex.model.UserLoginInfo
import vn.com.cyretro.qlnh.obnodex.model.response.CommonInfoMobileManagerData
import vn.com.cyretro.qlnh.obnodex.model.sync.LoginResponse
import vn.com.cyretro.qlnh.obnodex.ui.login.LoginActivity

class ConfirmBranchCoroutine(
    private val activity: LoginActivity,
    private val commonInfo: CommonInfoMobileManagerData,
    private val formData: LoginFormData,
    private val userInfo: UserLoginInfo,
    private val response: LoginResponse
) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        FireBaseTracker.getInstance().logEvent("LOGIN_Dong y chon chi nhanh", Bundle())
        // All four values are fixed at construction, so each tap reuses the same data.
        activity.checkLicenseAndLogin(
            commonInfo, formData, userInfo, response
        )
    }
}
