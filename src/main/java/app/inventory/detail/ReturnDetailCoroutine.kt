package app.inventory.detail

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import kotlinx.coroutines.CoroutineScope
import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail

// Click handler of the return button: hands the item kept in the button's tag to the holder's listener
class ReturnDetailCoroutine(val listener: TotalInventoryItemViewHolder) {

    /**
     * The tag must hold a TotalInventoryItemDetail; a missing or different tag makes this cast
     * throw.
     */
    suspend operator fun invoke(scope: CoroutineScope, view: View?) {
        listener.listener(listener.itemView.findViewById<AppCompatImageView>(R.id.ivReturn)?.tag as TotalInventoryItemDetail)
    }
}
