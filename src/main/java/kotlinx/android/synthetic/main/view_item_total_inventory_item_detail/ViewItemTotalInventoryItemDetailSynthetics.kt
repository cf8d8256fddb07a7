/*
 * find resolves each property anew on every read and needs a non-null containerView with the id
 * under it. If either is missing, a !! throws.
 */
package kotlinx.android.synthetic.main.view_item_total_inventory_item_detail

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import kotlinx.android.extensions.LayoutContainer
import vn.com.cyretro.qlnh.obnodex.R

// The views of view_item_total_inventory_item_detail that the code reads, found by id as the
// Kotlin Android Extensions plugin generated them.

private fun <T : View> LayoutContainer.find(id: Int): T = containerView!!.findViewById<T>(id)!!

/**
 * ivClock, ivNew and ivReturn are typed as plain ImageView, so a subclass under those ids also
 * passes the cast.
 */
val LayoutContainer.ivClock: ImageView get() = find<ImageView>(R.id.ivClock)
val LayoutContainer.ivNew: ImageView get() = find<ImageView>(R.id.ivNew)
val LayoutContainer.ivReturn: ImageView get() = find<ImageView>(R.id.ivReturn)
val LayoutContainer.llItemServe: LinearLayout get() = find<LinearLayout>(R.id.llItemServe)
val LayoutContainer.lnInfoItem: LinearLayout get() = find<LinearLayout>(R.id.lnInfoItem)
val LayoutContainer.tvCookedQuantity: TextView get() = find<TextView>(R.id.tvCookedQuantity)
val LayoutContainer.tvItemAddition: TextView get() = find<TextView>(R.id.tvItemAddition)
/**
 * The material detail row's similar view is tvlastChangeInfo, with a lowercase l and a different
 * id.
 */
val LayoutContainer.tvLastChangeInfoDesc: TextView get() = find<TextView>(R.id.tvLastChangeInfoDesc)
val LayoutContainer.tvOrderInfo: TextView get() = find<TextView>(R.id.tvOrderInfo)
/**
 * tvOriginalQuantity, tvCookedQuantity and tvQuantity are three separate ids, so each count goes
 * to its own view.
 */
val LayoutContainer.tvOriginalQuantity: TextView get() = find<TextView>(R.id.tvOriginalQuantity)
val LayoutContainer.tvParentCombo: TextView get() = find<TextView>(R.id.tvParentCombo)
val LayoutContainer.tvPromotion: TextView get() = find<TextView>(R.id.tvPromotion)
val LayoutContainer.tvQuantity: TextView get() = find<TextView>(R.id.tvQuantity)
val LayoutContainer.tvUnitPrice: TextView get() = find<TextView>(R.id.tvUnitPrice)
val LayoutContainer.tvWaitingTime: TextView get() = find<TextView>(R.id.tvWaitingTime)
