/*
 * Suspend click handler for the login screen's forgot-password control: it logs an analytics event
 * and then shows the activity's pending dialog.
 */
package app.login.actions

import android.os.Bundle
import android.view.View
import app.FireBaseTracker
import kotlinx.coroutines.CoroutineScope
import vn.com.cyretro.qlnh.obnodex.ui.login.LoginActivity

class ForgotPasswordCoroutine(
    private val activity: LoginActivity
) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        FireBaseTracker.getInstance().logEvent("LOGIN_Quen mat khau", Bundle())
        activity.showPendingDialog()
    }
}
