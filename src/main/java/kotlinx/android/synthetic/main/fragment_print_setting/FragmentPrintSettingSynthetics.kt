/*
 * Each read calls requireView() and then a fresh findViewById. A read before onCreateView returns
 * or after onDestroyView throws IllegalStateException, and an id missing from the layout throws at
 * the !!.
 */
package kotlinx.android.synthetic.main.fragment_print_setting

import android.widget.Button
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.customview.MISAAutoCompleteTextView
import vn.com.cyretro.qlnh.obnodex.customview.MultiStateToggleButton

// Views of fragment_print_setting that PrintSettingFragment reads as properties; valid while its view exists.

val Fragment.btnConnect: Button get() = requireView().findViewById<Button>(R.id.btnConnect)!!
val Fragment.btnPrintTest: Button get() = requireView().findViewById<Button>(R.id.btnPrintTest)!!
val Fragment.cbSeparateItem: CheckBox get() = requireView().findViewById<CheckBox>(R.id.cbSeparateItem)!!
val Fragment.cbShowUnitName: CheckBox get() = requireView().findViewById<CheckBox>(R.id.cbShowUnitName)!!
/**
 * edtIP is typed as the MISAAutoCompleteTextView itself, so callers reach its own methods without
 * a cast.
 */
val Fragment.edtIP: MISAAutoCompleteTextView get() = requireView().findViewById<MISAAutoCompleteTextView>(R.id.edtIP)!!
val Fragment.ivConnectStatus: AppCompatImageView get() = requireView().findViewById<AppCompatImageView>(R.id.ivConnectStatus)!!
val Fragment.ivSearchIP: AppCompatImageView get() = requireView().findViewById<AppCompatImageView>(R.id.ivSearchIP)!!
val Fragment.mstbPageSize: MultiStateToggleButton get() = requireView().findViewById<MultiStateToggleButton>(R.id.mstbPageSize)!!
/**
 * SwitchCompat extends CompoundButton, so the checked state and its change listener come from
 * there.
 */
val Fragment.swOnOffPrint: SwitchCompat get() = requireView().findViewById<SwitchCompat>(R.id.swOnOffPrint)!!
