/*
 * Makes a click on the out-of-stock screen run the activity's back-press handling, like the back
 * key.
 */
package app.outofstock

import android.view.View
import kotlinx.coroutines.CoroutineScope
import vn.com.cyretro.qlnh.obnodex.ui.outofstock.OutOfStockActivity

suspend fun CoroutineScope.outOfStockBackCoroutine(v: View, activity: OutOfStockActivity) {
    activity.onBackPressed()
}
