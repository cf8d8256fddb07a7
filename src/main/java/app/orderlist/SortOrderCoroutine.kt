package app.orderlist

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import vn.com.cyretro.qlnh.obnodex.model.OrderItem

class SortOrderCoroutine(val owner: SortRemarkTask) {
    suspend fun run() {
        Log.d("KDS-Log", "Thread: " + Thread.currentThread().name)
        // sortOrder becomes the list position, so the first order gets 0.
        OrderListFragment.getOrderList(owner.fragment).forEachIndexed { index, order ->
            order.sortOrder = index
        }
        val adapter = OrderListFragment.getPreviewAdapter(owner.fragment)
        // Entries that are not OrderItem are skipped but still use up an index, so sortOrder
        // matches the adapter position.
        adapter?.data?.forEachIndexed { index, order ->
            if (order is OrderItem) {
                order.sortOrder = index
            }
        }
        Log.d("KDS-Log", "End remark sort order.")
        // Adapter notifications are done on the main thread.
        withContext(Dispatchers.Main) {
            NotifyAdapterCoroutine(this@SortOrderCoroutine).run()
        }
    }
}
