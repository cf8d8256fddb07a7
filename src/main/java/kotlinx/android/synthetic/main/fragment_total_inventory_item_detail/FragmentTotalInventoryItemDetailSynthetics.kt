/*
 * Each property calls requireView() and searches by id on every read. It throws
 * IllegalStateException when the fragment has no view, and throws at the !! when the id is absent
 * from the layout.
 */
package kotlinx.android.synthetic.main.fragment_total_inventory_item_detail

import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.customview.CCIconButton

// Views of fragment_total_inventory_item_detail that TotalInventoryItemDetailFragment reads as properties; valid while its view exists.

val Fragment.btnReport: CCIconButton get() = requireView().findViewById<CCIconButton>(R.id.btnReport)!!
val Fragment.llDisplay: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.llDisplay)!!
/**
 * Fragment.llEmpty is also declared in the package of fragment_total_inventory_item_master, with
 * the same receiver, so a file importing both needs an alias.
 */
val Fragment.llEmpty: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.llEmpty)!!
val Fragment.llTitleDetail: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.llTitleDetail)!!
/**
 * The RecyclerView is looked up again on each read, but it resolves to the same view for as long
 * as the fragment's view lives.
 */
val Fragment.rvInventoryItemDetail: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.rvInventoryItemDetail)!!
val Fragment.swDisplay: SwitchCompat get() = requireView().findViewById<SwitchCompat>(R.id.swDisplay)!!
val Fragment.tvItemName: TextView get() = requireView().findViewById<TextView>(R.id.tvItemName)!!
