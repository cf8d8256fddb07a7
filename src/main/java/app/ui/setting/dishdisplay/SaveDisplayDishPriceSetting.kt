/*
 * Stores whether dish prices are displayed under a fixed cache key, then posts
 * OnReloadOrderDataList on RxBus so that subscribers can reload the order list with the new
 * choice.
 */
package app.ui.setting.dishdisplay

import android.widget.CompoundButton
import app.util.AppCache

import app.util.DeviceHelper
import com.hwangjr.rxbus.RxBus
import kotlinx.coroutines.CoroutineScope
import vn.com.cyretro.qlnh.obnodex.event.OnReloadOrderDataList

class SaveDisplayDishPriceSetting : suspend (CoroutineScope, CompoundButton?, Boolean) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, v: CompoundButton?, isChecked: Boolean) {
        try {
            // Only isChecked is stored; the button v and the scope are not read.
            AppCache.getInstance().putBooleanAsync("CACHE_SETTING_DISPLAY_DISH_PRICE",isChecked)
            //Post Event tới màn hình order screen để thực hiện
            RxBus.get().post(OnReloadOrderDataList())
        } catch (ex : Exception){
            DeviceHelper.logException(ex)
        }
    }
}
