package app.orderlist

import android.util.Log

class NotifyAdapterCoroutine(private val sorter: SortOrderCoroutine) {
    fun run() {
        val adapter = sorter.owner.fragment.orderPreviewAdapter
        // Skipped when there is no preview adapter; the log line is still written.
        adapter?.notifyDataSetChanged()
        Log.d("KDS-Log", "notifyDataSetChanged() called")
    }
}
