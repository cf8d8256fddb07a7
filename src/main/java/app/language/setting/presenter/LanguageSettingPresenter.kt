/*
 * Presenter for language settings: it loads the supported languages from the model into the view,
 * and on a choice it saves the language code and asks the view to start the splash activity.
 */
package app.language.setting.presenter

import app.base.BasePresenter
import app.util.LanguageHandler
import vn.com.cyretro.qlnh.obnodex.model.Language
import vn.com.cyretro.qlnh.obnodex.ui.languagesetting.ILanguageSettingContract

class LanguageSettingPresenter(model: ILanguageSettingContract.IModel) :
    BasePresenter<ILanguageSettingContract.IView, ILanguageSettingContract.IModel>(model),
    ILanguageSettingContract.IPresenter {

    override fun onLoadLanguageSetting() {
        val languages = model?.loadLanguageRestaurantSupport()
        view?.displayListLangugeSetting(languages as MutableList<Language>)
    }

    override fun changeLanguage(selectedLanguage: Language) {
        // Saving comes before the splash screen is started.
        LanguageHandler.getInstance().saveLanguageCode(selectedLanguage.languageCode as String)
        view?.startSplashActivity()
    }
}
