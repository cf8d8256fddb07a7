/*
 * Suspend click handler for confirming a kitchen choice at login: it logs an analytics event, then
 * hands the branch and a BranchSelectAction built around this handler to ifNotNull.
 */
package app.login.actions

import android.os.Bundle
import android.view.View
import app.FireBaseTracker
import app.format.NullSafeKt.ifNotNull
import kotlinx.coroutines.CoroutineScope
import vn.com.cyretro.qlnh.obnodex.model.Branch
import vn.com.cyretro.qlnh.obnodex.model.LoginFormData
import vn.com.cyretro.qlnh.obnodex.model.UserLoginInfo
import vn.com.cyretro.qlnh.obnodex.model.sync.LoginResponse
import vn.com.cyretro.qlnh.obnodex.ui.login.LoginActivity

class ConfirmKitchenCoroutine(
    val activity: LoginActivity,
    val branch: Branch,
    val formData: LoginFormData,
    val userInfo: UserLoginInfo,
    val response: LoginResponse
) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        FireBaseTracker.getInstance().logEvent("LOGIN_Dong y chon bep", Bundle())
        // The action receives this handler, whose public properties expose the activity, form
        // data, user info and response.
        ifNotNull(branch, BranchSelectAction(this))
    }
}
