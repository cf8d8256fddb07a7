/*
 * Each read calls requireView(), which throws IllegalStateException outside the fragment's view
 * lifetime, then calls findViewById. A missing id throws at the !!.
 */
package kotlinx.android.synthetic.main.fragment_total_inventory_item_master

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.customview.CCEditText

// Views of fragment_total_inventory_item_master that TotalInventoryItemMasterFragment reads as properties; valid while its view exists.

val Fragment.edSearch: CCEditText get() = requireView().findViewById<CCEditText>(R.id.edSearch)!!
val Fragment.ivOrderBy: AppCompatImageView get() = requireView().findViewById<AppCompatImageView>(R.id.ivOrderBy)!!
/**
 * The detail fragment's package declares Fragment.llEmpty too, so a file importing both packages
 * must alias one.
 */
val Fragment.llEmpty: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.llEmpty)!!
val Fragment.rvInventoryItemMaster: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.rvInventoryItemMaster)!!
