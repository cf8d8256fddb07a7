/*
 * Reads the tag of the holder's ivReturn view and, when the tag is a TotalInventoryItemDetail
 * whose status is not canceled, passes it to openServeQuantityDialogListener.
 */
package app.inventory.detail

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.kitchen.enums.SendStatus
import kotlinx.coroutines.CoroutineScope
import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail

// Click handler that opens the serve quantity dialog unless the tagged item is canceled
class ReturnIfNotCanceledCoroutine(val listener: TotalInventoryItemViewHolder) {
     suspend operator fun invoke(scope: CoroutineScope, view: View?) {
        listener.run {
            (itemView.findViewById<AppCompatImageView>(R.id.ivReturn)?.tag as? TotalInventoryItemDetail)?.run {
                if (orderDetailStatus != SendStatus.CANCELED.type)
                    openServeQuantityDialogListener(this)
            }
        }
    }
}
