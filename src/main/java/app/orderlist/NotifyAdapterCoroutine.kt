package app.orderlist

import android.util.Log

class NotifyAdapterCoroutine(private val sorter: SortOrderCoroutine) {
    fun run() {
        val adapter = sorter.owner.fragment.adapter
        // Skipped when the fragment has no list adapter yet; the log line is still written.
        adapter?.notifyDataSetChanged()
        Log.d("KDS-Log", "notifyDataSetChanged() called")
    }
}
