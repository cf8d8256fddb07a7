/*
 * Suspend click handler on the login screen; it keeps the kitchen list given at construction and
 * passes that same list to the activity's kitchen popup on every tap.
 */
package app.login.actions

import android.os.Bundle
import android.view.View
import app.FireBaseTracker
import kotlinx.coroutines.CoroutineScope
import vn.com.cyretro.qlnh.obnodex.model.Kitchen
import vn.com.cyretro.qlnh.obnodex.ui.login.LoginActivity

class ChooseKitchenCoroutine(
    private val activity: LoginActivity,
    private val kitchens: List<Kitchen>
) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        // Logs the tap, then shows the kitchen popup.
        FireBaseTracker.getInstance().logEvent("LOGIN_Chon bep", Bundle())
        activity.showKitchenPopup(kitchens)
    }
}
