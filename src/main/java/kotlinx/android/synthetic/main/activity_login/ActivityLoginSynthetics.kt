/*
 * Extension properties on any Activity that give typed access to the activity_login views. Nothing
 * is cached: every read of a property calls findViewById again. Properties declared with !! throw
 * NullPointerException when the activity's content has no view with that id. Each call site casts
 * the result to the declared type, so a view of another class under the id throws
 * ClassCastException.
 */
package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.customview.CCEditText
import vn.com.cyretro.qlnh.obnodex.customview.MultiStateToggleButton

// Views of activity_login that LoginActivity reads as properties, looked up by id.

val Activity.btnAccept: Button get() = findViewById<Button>(R.id.btnAccept)!!
val Activity.btnLogin: Button get() = findViewById<Button>(R.id.btnLogin)!!
val Activity.edCompanyCode: CCEditText get() = findViewById<CCEditText>(R.id.edCompanyCode)!!
val Activity.edPassword: CCEditText get() = findViewById<CCEditText>(R.id.edPassword)!!
val Activity.edUserName: CCEditText get() = findViewById<CCEditText>(R.id.edUserName)!!
val Activity.ivInfoKDS: AppCompatImageView get() = findViewById<AppCompatImageView>(R.id.ivInfoKDS)!!
/**
 * Nullable, like tvAppDescription and tvAppVersion, so reading it on a layout without this id
 * yields null instead of throwing. These three are the only properties here without !!.
 */
val Activity.ivLogo: AppCompatImageView? get() = findViewById(R.id.ivLogo)
val Activity.llSelectBranchKitchen: LinearLayout get() = findViewById<LinearLayout>(R.id.llSelectBranchKitchen)!!
val Activity.lnLanguage: LinearLayout get() = findViewById<LinearLayout>(R.id.lnLanguage)!!
/**
 * Cast to MultiStateToggleButton at the call site; the view under this id must be of that class.
 */
val Activity.mstbLoginMode: MultiStateToggleButton get() = findViewById<MultiStateToggleButton>(R.id.mstbLoginMode)!!
val Activity.tvAppDescription: TextView? get() = findViewById(R.id.tvAppDescription)
val Activity.tvAppVersion: TextView? get() = findViewById(R.id.tvAppVersion)
val Activity.tvForgotPassword: TextView get() = findViewById<TextView>(R.id.tvForgotPassword)!!
/**
 * Typed as an image view, so the view under this id must be an AppCompatImageView.
 */
val Activity.tvIcon: AppCompatImageView get() = findViewById<AppCompatImageView>(R.id.tvIcon)!!
val Activity.tvLoginTitle: TextView get() = findViewById<TextView>(R.id.tvLoginTitle)!!
val Activity.tvName: TextView get() = findViewById<TextView>(R.id.tvName)!!
/**
 * A fresh lookup each read, so text set through this property and text set through another lookup
 * of the same view show up alike.
 */
val Activity.tvNameBranchKitchen: TextView get() = findViewById<TextView>(R.id.tvNameBranchKitchen)!!
