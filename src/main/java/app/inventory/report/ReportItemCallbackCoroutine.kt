package app.inventory.report

import android.view.View
import kotlinx.coroutines.CoroutineScope
import app.res.ids.Id
import vn.com.cyretro.qlnh.obnodex.customview.CCIconButton
import vn.com.cyretro.qlnh.obnodex.model.InventoryItem

/**
 * Notifies the holder's listener that the report button was clicked,
 * passing the item tagged on that button.
 */

suspend fun CoroutineScope.reportItemCallbackCoroutine(v: View, presenter: AvailableItemViewHolder) {
    // Throws a cast exception unless the cached report button exists and its tag holds an
    // InventoryItem.
    presenter.getListener().invoke((presenter.findCachedViewById(Id.btnReport) as CCIconButton).tag as InventoryItem)
}
