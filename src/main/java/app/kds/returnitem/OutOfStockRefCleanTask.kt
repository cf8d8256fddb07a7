/*
 * Clears a branch's out-of-stock material references at most once per calendar day. The trading
 * start time selects which records to reset; each one is marked with the delete edit mode and then
 * deleted through the model. The run time is saved afterwards, and later runs compare it with
 * today's date to decide whether to repeat.
 */
package app.kds.returnitem

import android.util.Log
import app.format.DateUtilsKt.formatDate
import app.kitchen.enums.EditMode
import java.util.Date

class OutOfStockRefCleanTask(private val presenter: MainPresenter) {
    suspend fun run() {
        val branchId = presenter.model?.dataMemory?.branchSelected?.branchID
        val lastTime = presenter.model?.lastDeleteMaterialOutOfStockRefTime
        val today = formatDate(Date(), "yyyy-MM-dd")
        // A stored value that is null, empty, or different from today's yyyy-MM-dd string triggers
        // the cleanup.
        if (lastTime.isNullOrEmpty() || lastTime != today) {
            if (branchId != null) {
                val tradingStartTime = presenter.model?.getStartTime(branchId)
                Log.d("KDS-Business", "Trading time: $tradingStartTime")

                if (!tradingStartTime.isNullOrEmpty()) {
                    val outOfStockRefs = presenter.model?.getInventoryItemMaterialOutOfStockListForReset(branchId, tradingStartTime)
                    if (!outOfStockRefs.isNullOrEmpty()) {
                        outOfStockRefs.forEach {
                            it.editMode = EditMode.DELETE.value
                        }
                        val deleteRes =  presenter.model?.deleteInventoryItemMaterialOutOfStock(outOfStockRefs)
                        Log.d("KDS-Business", "deleteInventoryItemMaterialOutOfStockRefIfNecessary: $deleteRes")
                    }
                }
                // This is saved whenever a branch is known, even if no start time or records were
                // found.
                presenter.model?.saveLastDeleteMaterialOutOfStockRefTime(Date())
            }
        }
    }
}
