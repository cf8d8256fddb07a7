package app.login.actions

import android.os.Bundle
import android.view.View
import app.FireBaseTracker
import kotlinx.coroutines.CoroutineScope
import vn.com.cyretro.qlnh.obnodex.ui.login.LoginActivity

class ChooseKitchenCoroutine(
    private val activity: LoginActivity,
    private val kitchens: List<*>
) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        // Logs the tap, then shows the popup; the untyped kitchen list is passed on unchecked.
        FireBaseTracker.getInstance().logEvent("LOGIN_Chon bep", Bundle())
        LoginActivity.showKitchenPopupFor(activity, kitchens)
    }
}
