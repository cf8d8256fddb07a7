/*
 * Every property first calls requireView(), which throws IllegalStateException when the fragment
 * has no view, whether before onCreateView returns or after onDestroyView. It then searches that
 * view by id again on each read. An id missing from the layout throws at the !!. Reads from
 * onViewCreated up to onDestroyView succeed, while reads from onCreate or from a callback that
 * runs after the view is gone throw.
 */
package kotlinx.android.synthetic.main.dialog_keyboard_general

import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import vn.com.cyretro.qlnh.obnodex.R

// Views of dialog_keyboard_general that NumberKeyboardDialog reads as properties; valid while its view exists.

val Fragment.etMoney: EditText get() = requireView().findViewById<EditText>(R.id.etMoney)!!
/**
 * This ivBack has the same name as the Activity ivBack in the package of
 * activity_quantity_process_return, and only the receiver type differs.
 */
val Fragment.ivBack: AppCompatImageView get() = requireView().findViewById<AppCompatImageView>(R.id.ivBack)!!
val Fragment.ivClose: AppCompatImageView get() = requireView().findViewById<AppCompatImageView>(R.id.ivClose)!!
val Fragment.tvKey0: TextView get() = requireView().findViewById<TextView>(R.id.tvKey0)!!
/**
 * tvKey000 is its own view with its own id, separate from tvKey0.
 */
val Fragment.tvKey000: TextView get() = requireView().findViewById<TextView>(R.id.tvKey000)!!
val Fragment.tvKey1: TextView get() = requireView().findViewById<TextView>(R.id.tvKey1)!!
val Fragment.tvKey2: TextView get() = requireView().findViewById<TextView>(R.id.tvKey2)!!
val Fragment.tvKey3: TextView get() = requireView().findViewById<TextView>(R.id.tvKey3)!!
val Fragment.tvKey4: TextView get() = requireView().findViewById<TextView>(R.id.tvKey4)!!
val Fragment.tvKey5: TextView get() = requireView().findViewById<TextView>(R.id.tvKey5)!!
val Fragment.tvKey6: TextView get() = requireView().findViewById<TextView>(R.id.tvKey6)!!
val Fragment.tvKey7: TextView get() = requireView().findViewById<TextView>(R.id.tvKey7)!!
val Fragment.tvKey8: TextView get() = requireView().findViewById<TextView>(R.id.tvKey8)!!
val Fragment.tvKey9: TextView get() = requireView().findViewById<TextView>(R.id.tvKey9)!!
/**
 * Each key is a plain TextView, not a Button. Setting an OnClickListener on it is what makes it
 * clickable.
 */
val Fragment.tvKeyAccept: TextView get() = requireView().findViewById<TextView>(R.id.tvKeyAccept)!!
val Fragment.tvKeyClear: TextView get() = requireView().findViewById<TextView>(R.id.tvKeyClear)!!
val Fragment.tvKeyComma: TextView get() = requireView().findViewById<TextView>(R.id.tvKeyComma)!!
val Fragment.tvKeyDown: TextView get() = requireView().findViewById<TextView>(R.id.tvKeyDown)!!
val Fragment.tvKeyEqual: TextView get() = requireView().findViewById<TextView>(R.id.tvKeyEqual)!!
val Fragment.tvKeyMinus: TextView get() = requireView().findViewById<TextView>(R.id.tvKeyMinus)!!
/**
 * tvKeyNegative and tvKeyMinus are two different views with two ids.
 */
val Fragment.tvKeyNegative: TextView get() = requireView().findViewById<TextView>(R.id.tvKeyNegative)!!
val Fragment.tvKeyPlus: TextView get() = requireView().findViewById<TextView>(R.id.tvKeyPlus)!!
val Fragment.tvKeyUp: TextView get() = requireView().findViewById<TextView>(R.id.tvKeyUp)!!
val Fragment.tvTitle: TextView get() = requireView().findViewById<TextView>(R.id.tvTitle)!!
