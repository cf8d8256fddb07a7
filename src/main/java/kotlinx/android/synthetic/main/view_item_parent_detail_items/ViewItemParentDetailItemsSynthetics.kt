/*
 * Each property calls find, which requires a non-null containerView and the id in its tree,
 * throwing at the !! otherwise. Nothing is cached between reads.
 */
package kotlinx.android.synthetic.main.view_item_parent_detail_items

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import kotlinx.android.extensions.LayoutContainer
import vn.com.cyretro.qlnh.obnodex.R

// The views of view_item_parent_detail_items that the code reads, found by id as the
// Kotlin Android Extensions plugin generated them.

private fun <T : View> LayoutContainer.find(id: Int): T = containerView!!.findViewById<T>(id)!!

val LayoutContainer.lnContent: LinearLayout get() = find<LinearLayout>(R.id.lnContent)
val LayoutContainer.lnRootView: LinearLayout get() = find<LinearLayout>(R.id.lnRootView)
val LayoutContainer.tvDescription: TextView get() = find<TextView>(R.id.tvDescription)
/**
 * tvItemName, tvQuantity, tvPromotion and tvLastChangeInfoDesc share their names with properties
 * of view_item_total_inventory_item_detail. Both packages extend LayoutContainer, so importing
 * both needs aliases.
 */
val LayoutContainer.tvItemName: TextView get() = find<TextView>(R.id.tvItemName)
val LayoutContainer.tvLastChangeInfoDesc: TextView get() = find<TextView>(R.id.tvLastChangeInfoDesc)
val LayoutContainer.tvPromotion: TextView get() = find<TextView>(R.id.tvPromotion)
val LayoutContainer.tvQuantity: TextView get() = find<TextView>(R.id.tvQuantity)
val LayoutContainer.tvTakeAway: TextView get() = find<TextView>(R.id.tvTakeAway)
