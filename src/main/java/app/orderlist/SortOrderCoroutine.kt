package app.orderlist

import android.util.Log
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import vn.com.cyretro.qlnh.obnodex.model.OrderItem

class SortOrderCoroutine(val owner: SortRemarkTask) {
    /**
     * Runs [run] on the main thread, which alone changes the order list and the adapter's rows,
     * outside any screen scope; SortRemarkTask starts it.
     */
    @OptIn(DelicateCoroutinesApi::class)
    fun start() = GlobalScope.launch(Dispatchers.Main) { run() }

    suspend fun run() {
        Log.d("KDS-Log", "Thread: " + Thread.currentThread().name)
        // sortOrder becomes the list position, so the first order gets 0.
        owner.fragment.orderList.forEachIndexed { index, order ->
            order.sortOrder = index
        }
        val adapter = owner.fragment.adapter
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
