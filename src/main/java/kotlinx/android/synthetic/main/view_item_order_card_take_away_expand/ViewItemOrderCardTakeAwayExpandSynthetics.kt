/*
 * Properties resolve through find each time they are read. containerView must be non-null and must
 * hold the id, or a !! throws. No view is cached, so binding code that reads a property twice
 * searches the tree twice.
 */
package kotlinx.android.synthetic.main.view_item_order_card_take_away_expand

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer
import vn.com.cyretro.qlnh.obnodex.R

// The views of view_item_order_card_take_away_expand that the code reads, found by id as the
// Kotlin Android Extensions plugin generated them.

private fun <T : View> LayoutContainer.find(id: Int): T = containerView!!.findViewById<T>(id)!!

/**
 * frmRootView, lnRootView, rvOrderDetail and several more share names with the booking card's
 * package, since both extend LayoutContainer. A file importing both packages needs aliases.
 */
val LayoutContainer.frmRootView: FrameLayout get() = find<FrameLayout>(R.id.frmRootView)
val LayoutContainer.ivViewDetail: AppCompatImageView get() = find<AppCompatImageView>(R.id.ivViewDetail)
val LayoutContainer.ivWaitingTime: AppCompatImageView get() = find<AppCompatImageView>(R.id.ivWaitingTime)
val LayoutContainer.lnHorizontalButton: LinearLayout get() = find<LinearLayout>(R.id.lnHorizontalButton)
val LayoutContainer.lnRootView: LinearLayout get() = find<LinearLayout>(R.id.lnRootView)
val LayoutContainer.lnServeNameAndTime: LinearLayout get() = find<LinearLayout>(R.id.lnServeNameAndTime)
val LayoutContainer.rvOrderDetail: RecyclerView get() = find<RecyclerView>(R.id.rvOrderDetail)
/**
 * The property name follows the id as spelled, R.id.tvCustomeServe, and renaming the property
 * alone leaves that id unchanged.
 */
val LayoutContainer.tvCustomeServe: AppCompatTextView get() = find<AppCompatTextView>(R.id.tvCustomeServe)
/**
 * tvHorizontalWaitNumber and tvWaitNumber are separate views with separate ids.
 */
val LayoutContainer.tvHorizontalWaitNumber: AppCompatTextView get() = find<AppCompatTextView>(R.id.tvHorizontalWaitNumber)
val LayoutContainer.tvNoteKitchenbar: AppCompatTextView get() = find<AppCompatTextView>(R.id.tvNoteKitchenbar)
val LayoutContainer.tvOrderNo: AppCompatTextView get() = find<AppCompatTextView>(R.id.tvOrderNo)
val LayoutContainer.tvOrderTypeTitle: AppCompatTextView get() = find<AppCompatTextView>(R.id.tvOrderTypeTitle)
/**
 * tvPickByCustomer, tvReturnByKitchen and tvServeAll are typed AppCompatButton although they are
 * named like text views. A view of another class under these ids fails the cast.
 */
val LayoutContainer.tvPickByCustomer: AppCompatButton get() = find<AppCompatButton>(R.id.tvPickByCustomer)
val LayoutContainer.tvReturnByKitchen: AppCompatButton get() = find<AppCompatButton>(R.id.tvReturnByKitchen)
val LayoutContainer.tvServeAll: AppCompatButton get() = find<AppCompatButton>(R.id.tvServeAll)
val LayoutContainer.tvWaitNumber: AppCompatTextView get() = find<AppCompatTextView>(R.id.tvWaitNumber)
val LayoutContainer.tvWaitingTime: AppCompatTextView get() = find<AppCompatTextView>(R.id.tvWaitingTime)
val LayoutContainer.viewCancelled: FrameLayout get() = find<FrameLayout>(R.id.viewCancelled)
