package app.language.setting

import b.l.a.d_2
import vn.com.cyretro.qlnh.obnodex.model.Language
import vn.com.cyretro.qlnh.obnodex.ui.dialog.callback.OnDialogButtonClickListener
import vn.com.cyretro.qlnh.obnodex.ui.languagesetting.LanguageSettingActivity

/** Listener for language change confirmation dialog. */
class LanguageDialogListener(
    private val activity: LanguageSettingActivity,
    private val language: Language?
) : OnDialogButtonClickListener {
    override fun onNegativeClickListener(dialog: d_2) = dialog.dismiss()
    override fun onPositiveClickListener(dialog: d_2) {
        dialog.dismiss()
        // The cast throws when language is null; without a presenter the confirmed choice is
        // dropped.
        activity.presenter?.changeLanguage(language as Language)
    }
}
