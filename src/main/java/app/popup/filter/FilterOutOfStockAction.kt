package app.popup.filter

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import app.util.AppCache

import kotlinx.coroutines.CoroutineScope
import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.ui.popup.filteroutofstock.FilterOutOfStockPopup

/**
 * Click handler of the filter popup: stores the "show only in kitchen" option
 * and notifies the popup's listener.
 */
fun filterOutOfStockAction(
    popup : FilterOutOfStockPopup,
    viewPopup : View,
) : suspend CoroutineScope.(View?) -> Unit = {
    AppCache.getInstance().putBooleanSync("FILTER_SHOW_ONLY_KITCHEN", viewPopup.findViewById<AppCompatCheckBox>(R.id.cbShowOnlyInKitchen)!!.isChecked)
    popup.listener.onClickFilter()
}
