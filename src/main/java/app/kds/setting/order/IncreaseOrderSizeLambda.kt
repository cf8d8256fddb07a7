/*
 * Raises the fragment's order size by one, up to 15. It shows the new size in the order-size row,
 * saves it to the app cache and then posts an OnOrderSizeChanged event on RxBus for its
 * subscribers.
 */
package app.kds.setting.order

import android.view.View
import app.res.ids.Id
import app.util.AppCache

import kotlinx.coroutines.CoroutineScope
import com.hwangjr.rxbus.RxBus

import vn.com.cyretro.qlnh.obnodex.customview.ItemSettingOrderTime
import vn.com.cyretro.qlnh.obnodex.event.OnOrderSizeChanged

class IncreaseOrderSizeLambda(val fragment: OrderDisplaySettingFragment) : suspend (CoroutineScope, View?) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, it: View?) {
        // The order size can be raised up to 15 at most.
        if (fragment.orderSize < 15) {
            fragment.orderSize++
            fragment.requireView().findViewById<ItemSettingOrderTime>(Id.itemSettingOrder)!!
                .setTimeText(fragment.orderSize.toString())
            AppCache.getInstance().putIntSync(
                "CACHE_SETTING_ORDER_SIZE",
                fragment.orderSize
            )
            // The event is posted only when the size actually changed. At 15 the call does nothing
            // at all, not even a toast.
            RxBus.get().post(OnOrderSizeChanged())
        }
    }
}
