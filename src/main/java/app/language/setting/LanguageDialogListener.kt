/*
 * Button callbacks for a language-switch confirmation dialog: both buttons dismiss it, and only
 * the positive one then asks the presenter to change language.
 */
package app.language.setting

import androidx.fragment.app.DialogFragment
import vn.com.cyretro.qlnh.obnodex.model.Language
import vn.com.cyretro.qlnh.obnodex.ui.dialog.callback.OnDialogButtonClickListener
import vn.com.cyretro.qlnh.obnodex.ui.languagesetting.LanguageSettingActivity

/** Listener for language change confirmation dialog. */
class LanguageDialogListener(
    private val activity: LanguageSettingActivity,
    private val language: Language?
) : OnDialogButtonClickListener {
    override fun onNegativeClickListener(dialog: DialogFragment) = dialog.dismiss()
    override fun onPositiveClickListener(dialog: DialogFragment) {
        dialog.dismiss()
        // With no presenter the change is skipped; the language passed in must be non-null by now.
        activity.presenter?.changeLanguage(language as Language)
    }
}
