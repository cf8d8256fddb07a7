package kotlinx.android.synthetic.main.view_item_total_inventory_item_material_detail

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import kotlinx.android.extensions.LayoutContainer
import vn.com.cyretro.qlnh.obnodex.R

// The views of view_item_total_inventory_item_material_detail that the code reads, found by id as the
// Kotlin Android Extensions plugin generated them.

private fun <T : View> LayoutContainer.find(id: Int): T = containerView!!.findViewById<T>(id)!!

val LayoutContainer.ivClock: ImageView get() = find<ImageView>(R.id.ivClock)
val LayoutContainer.tvOrderInfo: TextView get() = find<TextView>(R.id.tvOrderInfo)
val LayoutContainer.tvPrice: TextView get() = find<TextView>(R.id.tvPrice)
val LayoutContainer.tvQuantity: TextView get() = find<TextView>(R.id.tvQuantity)
val LayoutContainer.tvWaitingTime: TextView get() = find<TextView>(R.id.tvWaitingTime)
val LayoutContainer.tvlastChangeInfo: TextView get() = find<TextView>(R.id.tvlastChangeInfo)
