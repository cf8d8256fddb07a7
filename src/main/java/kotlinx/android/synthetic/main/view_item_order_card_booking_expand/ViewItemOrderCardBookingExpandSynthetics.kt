/*
 * Every property goes through find, which needs a non-null containerView and the id present under
 * it, and throws at one of its two !! otherwise. Nothing is cached, so each read searches the
 * container's tree again. A holder that binds many rows repeats the search for every property it
 * touches.
 */
package kotlinx.android.synthetic.main.view_item_order_card_booking_expand

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer
import vn.com.cyretro.qlnh.obnodex.R

// The views of view_item_order_card_booking_expand that the code reads, found by id as the
// Kotlin Android Extensions plugin generated them.

private fun <T : View> LayoutContainer.find(id: Int): T = containerView!!.findViewById<T>(id)!!

val LayoutContainer.frmRootView: FrameLayout get() = find<FrameLayout>(R.id.frmRootView)
val LayoutContainer.ivViewDetail: AppCompatImageView get() = find<AppCompatImageView>(R.id.ivViewDetail)
val LayoutContainer.lnRootView: LinearLayout get() = find<LinearLayout>(R.id.lnRootView)
val LayoutContainer.rvOrderDetail: RecyclerView get() = find<RecyclerView>(R.id.rvOrderDetail)
val LayoutContainer.tvBookingTime: AppCompatTextView get() = find<AppCompatTextView>(R.id.tvBookingTime)
val LayoutContainer.tvCustomer: AppCompatTextView get() = find<AppCompatTextView>(R.id.tvCustomer)
val LayoutContainer.tvNoteKitchenbar: AppCompatTextView get() = find<AppCompatTextView>(R.id.tvNoteKitchenbar)
val LayoutContainer.tvNumberOfPeople: AppCompatTextView get() = find<AppCompatTextView>(R.id.tvNumberOfPeople)
/**
 * tvServeAll is read as an AppCompatButton despite its name. The view under that id must be an
 * AppCompatButton or a subclass, or the cast at the call fails.
 */
val LayoutContainer.tvServeAll: AppCompatButton get() = find<AppCompatButton>(R.id.tvServeAll)
val LayoutContainer.tvWaitNumber: AppCompatTextView get() = find<AppCompatTextView>(R.id.tvWaitNumber)
