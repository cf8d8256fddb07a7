/*
 * Closes the order screen setting dialog without applying any of its choices.
 */
package app.setting.dialog

import android.view.View
import kotlinx.coroutines.CoroutineScope

class DismissDialogLambda(val dialog: OrderScreenSettingDialog) : suspend (CoroutineScope, View?) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, it: View?) {
        dialog.dismissAllowingStateLoss()
    }
}
