package kotlinx.android.synthetic.main.dialog_forgot_password.view

import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.customview.CCEditText

// Views of dialog_forgot_password looked up under a view inflated from it.

val View.btnResetPassword: Button? get() = findViewById(R.id.btnResetPassword)
val View.edCompanyCode: CCEditText get() = findViewById<CCEditText>(R.id.edCompanyCode)!!
val View.ivClose: AppCompatImageView? get() = findViewById(R.id.ivClose)
