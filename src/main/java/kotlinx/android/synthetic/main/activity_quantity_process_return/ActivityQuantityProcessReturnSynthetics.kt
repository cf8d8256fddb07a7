/*
 * Each property runs findViewById on the activity every time it is read, with nothing cached. A
 * read before setContentView, or for an id the current layout lacks, throws NullPointerException
 * at the !!. Code that uses a view several times can keep it in a local to avoid repeating the
 * tree search.
 */
package kotlinx.android.synthetic.main.activity_quantity_process_return

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.customview.CCEditText
import vn.com.cyretro.qlnh.obnodex.customview.MISASpinner

// Views of activity_quantity_process_return that WelriRelActivity reads as properties, looked up by id.

val Activity.edtSearch: CCEditText get() = findViewById<CCEditText>(R.id.edtSearch)!!
/**
 * This ivBack extends Activity. The package of dialog_keyboard_general has a Fragment ivBack with
 * the same name, so the import decides which one a file gets.
 */
val Activity.ivBack: AppCompatImageView get() = findViewById<AppCompatImageView>(R.id.ivBack)!!
val Activity.layoutChooseCalendar: LinearLayout get() = findViewById<LinearLayout>(R.id.layoutChooseCalendar)!!
val Activity.layoutContent: LinearLayout get() = findViewById<LinearLayout>(R.id.layoutContent)!!
/**
 * These three spinners are read as MISASpinner<*>, so getItemSelected gives Any?, and setData
 * needs a cast to the real item type first.
 */
val Activity.spnItemCategory: MISASpinner<*> get() = findViewById<MISASpinner<*>>(R.id.spnItemCategory)!!
val Activity.spnItemType: MISASpinner<*> get() = findViewById<MISASpinner<*>>(R.id.spnItemType)!!
val Activity.spnUnit: MISASpinner<*> get() = findViewById<MISASpinner<*>>(R.id.spnUnit)!!
val Activity.swRefresh: SwipeRefreshLayout get() = findViewById<SwipeRefreshLayout>(R.id.swRefresh)!!
val Activity.tvNoData: TextView get() = findViewById<TextView>(R.id.tvNoData)!!
val Activity.tvQuantityReturnSAInvoice: TextView get() = findViewById<TextView>(R.id.tvQuantityReturnSAInvoice)!!
val Activity.tvTime: TextView get() = findViewById<TextView>(R.id.tvTime)!!
val Activity.tvTotal: TextView get() = findViewById<TextView>(R.id.tvTotal)!!
val Activity.tvTotalCancel: TextView get() = findViewById<TextView>(R.id.tvTotalCancel)!!
val Activity.tvTotalQuantity: TextView get() = findViewById<TextView>(R.id.tvTotalQuantity)!!
val Activity.tvTotalQuantityReturn: TextView get() = findViewById<TextView>(R.id.tvTotalQuantityReturn)!!
val Activity.tvTotalRealityQuantity: TextView get() = findViewById<TextView>(R.id.tvTotalRealityQuantity)!!
