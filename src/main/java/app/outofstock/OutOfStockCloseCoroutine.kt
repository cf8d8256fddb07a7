/*
 * Makes a click on the out-of-stock screen open the activity's filter popup.
 */
package app.outofstock

import android.view.View
import kotlinx.coroutines.CoroutineScope
import vn.com.cyretro.qlnh.obnodex.ui.outofstock.OutOfStockActivity

suspend fun CoroutineScope.outOfStockCloseCoroutine(v: View, activity: OutOfStockActivity) {
    activity.showFilterPopup()
}
