/*
 * On each scroll of the order grid, the listener stores on the fragment a scroll offset built from
 * the horizontal offset plus a per-column correction for the first visible position. It then moves
 * the selection view and resets changed state from that position. Any exception is logged and
 * dropped.
 */
package app.orderlist

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.ids.Id
import app.util.DeviceHelper

class ScrollSyncListener(private val holder: OrderListFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        try {
            val horizontalScrollOffset = recyclerView.computeHorizontalScrollOffset()
            val gridLayoutManager = recyclerView.layoutManager as GridLayoutManager
            // Is RecyclerView.NO_POSITION (-1) when nothing is visible, which subtracts one
            // fixOffset from the sum.
            val position = gridLayoutManager.findFirstVisibleItemPosition()
            val fixOffset = holder.columnRemainder
            // Example: offset 300, position 2, fixOffset 10, screenWidthRatio 4 gives 320 / 4 =
            // 80.0. The division is in Float, so a zero divisor gives Infinity or NaN instead of
            // throwing.
            holder.scrollOffset = (horizontalScrollOffset + position * fixOffset).toFloat() / holder.screenWidthRatio;
            // requireView throws when the fragment has no view, and the catch below logs it.
            val viewSelected = holder.requireView().findViewById<View>(Id.viewSelected)
            viewSelected.translationX =
                (holder.miniOrderWidth - holder.columnWidth).toFloat()
            holder.resetChangedState(position)
        } catch (ignored: Exception) {
            DeviceHelper.logException(ignored)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
    }
}
