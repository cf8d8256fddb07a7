package kotlinx.android.synthetic.main.dialog_forgot_password

import androidx.fragment.app.Fragment
import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.customview.CCEditText

// Views of dialog_forgot_password that ForgotPasswordDialog reads as properties; valid while its view exists.

val Fragment.edCompanyCode: CCEditText get() = requireView().findViewById<CCEditText>(R.id.edCompanyCode)!!
val Fragment.edUserName: CCEditText get() = requireView().findViewById<CCEditText>(R.id.edUserName)!!
