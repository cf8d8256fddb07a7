/*
 * FrameLayout that holds an empty-state block (image, message, retry button) and a shimmer
 * placeholder list. initViews inflates the layout, binds the children, fills the shimmer
 * RecyclerView with blank rows and calls showEmptyState, so a new view starts with the shimmer
 * running. showLoadingState and showEmptyState only switch visibility and shimmer animation; both
 * read the child fields set in initViews.
 */
package vn.com.cyretro.qlnh.obnodex.customview.viewholderLayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import ui.viewholder.layout.LayoutViewHolderFactory
import app.util.DeviceHelper
import app.format.setGone
import app.format.setVisible
import org.jetbrains.anko.imageResource
import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.base.adapter.noadapter.OnlyAdapter

class CCViewHolderLayout : FrameLayout {

    /**
     * Used to inflate the layout and as the context of the default GridLayoutManager.
     */
    private var mContext: Context? = null
    var layoutEmpty: LinearLayout? = null
    var imageEmpty: AppCompatImageView? = null
    var tvMessageEmpty: TextView? = null
    var btnRetry: Button? = null

    // Shimmer
    var shimmerLayout: ShimmerFrameLayout? = null
    var shimmerRecycler: RecyclerView? = null
    var adapter: OnlyAdapter? = null
    private var messageEmpty: String? = null
    private var messageError: String? = null

    constructor(context: Context) : super(context) {
        mContext = context
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = context
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        mContext = context
        initViews()
    }

    /**
     * this.setGone() inside run targets shimmerLayout, while the first call hides this container.
     */
    fun showLoadingState() {
        this.setGone()
        shimmerLayout?.run {
            this.setGone()
            // The shimmer animation is stopped as well as hidden, so it does not keep running
            // while nothing shows it.
            stopShimmer()
        }
    }

    /**
     * Shows the container and the shimmer, restarts the animation and hides llEmpty, so the
     * placeholder rows are shown and not the empty message.
     */
    fun showEmptyState() {
        this.setVisible()
        shimmerLayout?.run {
            this.setVisible()
            startShimmer()
        }
        layoutEmpty?.run { this.setGone() }
    }

    fun showShimmerItems(@LayoutRes itemId: Int, count: Int, mLayoutManager: RecyclerView.LayoutManager?) {
        // Each call builds a new adapter that replaces the previous one; every row is inflated
        // from itemId.
        adapter = OnlyAdapter.newBuilder().setViewHolderFactory(LayoutViewHolderFactory(itemId)).build()
        val data: ArrayList<String> = ArrayList()
        // Counts below 3 become 3, and the inclusive range adds one more row: 9 gives 10 blank
        // rows, and 1 gives 4.
        val countShimmer = if (count < 3) 3 else count
        for (i in 0..countShimmer) {
            data.add("")
        }

        adapter?.updateData(data)
        shimmerRecycler?.adapter = adapter
        // With no layout manager given, rows are laid out in a 3-column grid.
        shimmerRecycler?.layoutManager = mLayoutManager ?: GridLayoutManager(mContext, 3)
    }


    private fun initViews() {
        try {
            View.inflate(mContext, R.layout.view_holder_layout, this)
            layoutEmpty = findViewById<View>(R.id.llEmpty) as LinearLayout
            imageEmpty = findViewById<View>(R.id.ivEmpty) as AppCompatImageView
            tvMessageEmpty = findViewById<View>(R.id.tvMessageEmpty) as TextView
            btnRetry = findViewById<View>(R.id.btnRetry) as Button
            // Shimmer
            shimmerLayout = findViewById<View>(R.id.shimmer) as ShimmerFrameLayout
            shimmerRecycler = findViewById<View>(R.id.rcvShimmer) as RecyclerView
            // The default is ten view_shimmer_default rows in a 3-column grid.
            showShimmerItems(R.layout.view_shimmer_default, 9, null)
            showEmptyState()
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

    fun setImageEmpty(@DrawableRes imageId: Int) {
        // Sets the drawable through the Anko imageResource property; nothing happens if ivEmpty
        // was not bound.
        imageEmpty?.imageResource = imageId
    }

    fun setMessageEmpty(message: String) {
        messageEmpty = message
    }

    fun setMessageError(message: String) {
        messageError = message
    }
}
