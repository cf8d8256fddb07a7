/*
 * Shows or hides the colour-change options row to match the switch and stores the state in the
 * cache. Unlike the other switch handlers, it writes with the Sync put and posts no reload event.
 */
package app.ui.setting.dishdisplay

import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import app.res.ids.Id
import app.util.AppCache

import kotlinx.coroutines.CoroutineScope

class ToggleChangeColorItem(val owner : DishDisplaySettingFragment) : suspend (CoroutineScope, CompoundButton?, Boolean) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, v: CompoundButton?, isChecked: Boolean) {
        owner.requireView().findViewById<LinearLayout>(Id.lnChangeColorItem)!!.visibility = if (isChecked) View.VISIBLE else View.GONE
        AppCache.getInstance().putBooleanSync("CACHE_SETTING_CHANGE_COLOR_ITEM", isChecked)
    }
}
