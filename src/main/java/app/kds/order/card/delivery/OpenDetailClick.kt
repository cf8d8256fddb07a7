package app.kds.order.card.delivery

import android.view.View
import kotlinx.coroutines.CoroutineScope

class OpenDetailClick(private val holder: DeliveryOrderCard) : suspend (CoroutineScope, View?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, v: View?) {
        val item = holder.item
        // No dialog opens when there is no item or when isDetailsVisible(holder) is true.
        if (item == null || isDetailsVisible(holder)) return
        holder.serveBusiness.openDetailOrderDialog(item)
    }
}
