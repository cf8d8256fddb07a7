/*
 * Focus listener for the company-code field: gaining focus shows the keyboard, and losing it
 * replaces the field text with the presenter's validated domain format.
 */
package app.login.actions

import android.view.View
import app.res.ids.Id
import app.format.showKeyboard
import vn.com.cyretro.qlnh.obnodex.customview.CCEditText
import vn.com.cyretro.qlnh.obnodex.ui.login.LoginActivity

class CompanyCodeFocusListener(
    private val activity: LoginActivity
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            activity.findViewById<CCEditText>(Id.edCompanyCode).showKeyboard()
        } else {
            // The presenter must exist and return a string here, because its result is cast before
            // being written back.
            val correctDomain = activity.findViewById<CCEditText>(Id.edCompanyCode)!!.text.let {
                activity.presenter?.validateDomainFormat(it)
            } as String
            activity.findViewById<CCEditText>(Id.edCompanyCode)!!.setText(correctDomain)
        }
    }
}
