package app.language.setting.presenter

import app.util.LanguageHandler
import vn.com.cyretro.qlnh.obnodex.model.Language
import vn.com.cyretro.qlnh.obnodex.ui.languagesetting.ILanguageSettingContract

/** The languages offered for the restaurant's country, as a list the screen may add to. */
class LanguageSettingModel : ILanguageSettingContract.IModel {
    override fun loadLanguageRestaurantSupport(): List<Language> = LanguageHandler.getInstance().availableLanguages
}
