/*
 * Suspend click handler for the login button: it logs an analytics event and starts the activity's
 * login, both inside one try block.
 */
package app.login.actions

import android.os.Bundle
import android.view.View
import app.FireBaseTracker
import app.util.DeviceHelper

import kotlinx.coroutines.CoroutineScope
import vn.com.cyretro.qlnh.obnodex.ui.login.LoginActivity

class LoginCoroutine(
    private val activity: LoginActivity
) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        try {
            FireBaseTracker.getInstance().logEvent("LOGIN_Dang nhap", Bundle())
            activity.login()
        } catch (e: Exception) {
            // Exceptions from either call are reported through DeviceHelper rather than rethrown.
            DeviceHelper.logException(e)
        }
    }
}
