/*
 * Suspend click handler on the login screen; it holds the branch list given at construction and
 * hands that same list to the activity's popup each time it runs.
 */
package app.login.actions

import android.os.Bundle
import android.view.View
import app.FireBaseTracker
import kotlinx.coroutines.CoroutineScope
import vn.com.cyretro.qlnh.obnodex.model.Branch
import vn.com.cyretro.qlnh.obnodex.ui.login.LoginActivity

class ChooseBranchCoroutine(
    private val activity: LoginActivity,
    private val branches: List<Branch>
) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        // Logs the tap, then shows the branch popup.
        FireBaseTracker.getInstance().logEvent("LOGIN_Chon chi nhanh", Bundle())
        activity.showBranchPopup(branches)
    }
}
