/*
 * Moves the viewSelected marker in step with horizontal scrolling of the main order grid, using
 * size fields that ReturnOrderFragment recomputes.
 */
package app.kds.returnorder.ui

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.ids.Id
import app.util.DeviceHelper

class ReturnOrderScrollListener(val fragment: ReturnOrderFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        try {
            // Moves the selection marker along with the horizontal scroll position
            fragment.selectedTargetX = (recyclerView.computeHorizontalScrollOffset().toFloat() + (recyclerView.layoutManager as GridLayoutManager).findFirstVisibleItemPosition() * fragment.columnFraction).toFloat().toDouble() / fragment.visibleItemCount
            // The target is the scroll offset plus columnFraction for each preceding item, divided
            // by visibleItemCount, e.g. (1000 + 3 × 0.2857) / 3.2 ≈ 312.8. The marker is then
            // offset from selectedStartX.
            fragment.requireView().findViewById<View>(Id.viewSelected).translationX = (fragment.selectedTargetX - fragment.selectedStartX).toFloat()
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
    }
}
