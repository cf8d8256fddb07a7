/*
 * Saves whether served items are hidden, then posts OnReloadOrderDataList so the order list can be
 * rebuilt. The event is posted after the save call returns, and any exception from either step is
 * logged.
 */
package app.ui.setting.dishdisplay

import android.widget.CompoundButton
import app.util.AppCache

import app.util.DeviceHelper
import com.hwangjr.rxbus.RxBus
import kotlinx.coroutines.CoroutineScope
import vn.com.cyretro.qlnh.obnodex.event.OnReloadOrderDataList

class SaveHideServedItemSetting : suspend (CoroutineScope, CompoundButton?, Boolean) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, v: CompoundButton?, isChecked: Boolean) {
        try {
            AppCache.getInstance().putBooleanAsync("CACHE_SETTING_HIDE_SERVED_ITEM",isChecked)
            //Post Event tới màn hình order screen để thực hiện
            RxBus.get().post(OnReloadOrderDataList())
        } catch (ex : Exception){
            DeviceHelper.logException(ex)
        }
    }
}
