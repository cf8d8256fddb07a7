package app.inventory.report

import android.view.View
import kotlinx.coroutines.CoroutineScope
import app.res.ids.Id
import vn.com.cyretro.qlnh.obnodex.customview.CCIconButton
import vn.com.cyretro.qlnh.obnodex.model.InventoryItem

/**
 * Passes the item tagged on the report button to the holder's listener.
 */

suspend fun CoroutineScope.reportItemCoroutine(v: View, presenter: RunOutItemViewHolder) {
    // The report button's tag must hold an InventoryItem; a null tag or any other type throws
    // here.
    presenter.getListener().invoke((presenter.findCachedViewById(Id.btnReport) as CCIconButton).tag as InventoryItem)
}
