/*
 * Chooses, lists and applies the app's display language through one lazily created handler that
 * keeps a context for reading label strings. A code is resolved in order from the one saved in the
 * default AppCache, then the device locale, then a cached login sub-domain. The same resolution
 * marks which offered language is selected. Database national-language records narrow the offered
 * list, and Indonesian is appended. applyLocale saves a changed code and pushes the locale into
 * resources, so later resolution starts from the saved code.
 */
package app.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import android.text.TextUtils
import app.kitchen.enums.AppLocale
import app.kitchen.enums.Language2
import java.util.Locale
import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.app.App
import vn.com.cyretro.qlnh.obnodex.database.dl.DLNational
import vn.com.cyretro.qlnh.obnodex.database.dl.DLNationalLanguage
import vn.com.cyretro.qlnh.obnodex.model.Language

class LanguageHandler {
    /**
     * getInstance sets this to the application context. On API 17 and up, applyLocale replaces it
     * with a configuration context for the new locale, so labels built afterwards follow that
     * locale.
     */
    private var context: Context? = null

    companion object LanguageHandlerCompanion {
        private var instance: LanguageHandler? = null
        private var prefLanguageKey = "pref_selected_language_code"
        var vietnameseCode = "vi"
        var englishCode = "en"
        var germanCode = "de"
        var cambodianCode = "km"
        var laosCode = "lo"
        var thaiCode = "th"
        var indonesianCode = "in"
        var otherCode = "other"

        /**
         * MYANMAR and OTHER both map to English. The when is exhaustive, so a new Language2
         * needs a branch here.
         */
        fun getCodeForNational(
            national: Language2
        ): String {
            return when (national) {
                Language2.VIETNAM -> vietnameseCode
                Language2.GERMANY -> germanCode
                Language2.MYANMAR -> englishCode
                Language2.OTHER -> englishCode
            }
        }


        /**
         * Lazily creates the handler without locking. The application context must already exist,
         * since the language labels read strings through it.
         */
        fun getInstance(): LanguageHandler {
            if (instance == null) {
                instance = LanguageHandler()
                val appCtx = App.appContext.applicationContext
                if (appCtx != null) {
                    instance!!.setContext(appCtx)
                } else {
                    throw RuntimeException("Application hasn't initialized yet")
                }
            }
            return instance as LanguageHandler
        }
    }

    /**
     * Falls back to an empty string when nothing is saved, which resolveLanguageCode treats as
     * unset.
     */
    val savedLanguageCode: String
        get() {
            return AppCache.getInstance().getStringOrDefault(prefLanguageKey, "")
        }

    val resolveLanguageCode: String
        get() {
            // A saved code wins outright, even if it is not one of the listed languages.
            val savedLanguageCode2 = savedLanguageCode
            if (!TextUtils.isEmpty(savedLanguageCode2)) {
                return savedLanguageCode2
            }
            val locale = Locale.getDefault()
            val resolvedCode = locale.language
            if (TextUtils.isEmpty(resolvedCode)) {
                return vietnameseCode
            }
            var isFoundLocale = false
            // A code that starts with "en" but is not exactly "en" collapses to English. An exact
            // "en" falls through and is matched in the list below. The Indonesian check that
            // follows works the same way.
            if (!TextUtils.equals(resolvedCode, englishCode) && resolvedCode.startsWith(
                    "en"
                )
            ) {
                return englishCode
            }
            if (!TextUtils.equals(resolvedCode, indonesianCode) && resolvedCode.startsWith(
                    indonesianCode
                )
            ) {
                return indonesianCode
            }

            for (language in languages) {
                if (TextUtils.equals(language.languageCode, resolvedCode)) {
                    isFoundLocale = true
                    break
                }
            }
            // Unlisted device languages fall back by login sub-domain. With no sub-domain cached,
            // or the default one cached, the result is Vietnamese; with any other it is English.
            // For example, "fr" with another sub-domain resolves to "en".
            return if (isFoundLocale
            ) {
                resolvedCode
            } else if (TextUtils.equals(
                    AppCache.getInstance().getStringOrDefault(
                        "CACHED_LOGIN_SUB_DOMAIN", ".kitchen-pos.example"
                    ), ".kitchen-pos.example"
                )
            ) vietnameseCode else englishCode
        }

    /**
     * Rebuilt on each access with seven entries in fixed order. The !! on context throws if
     * getInstance has not set it.
     */
    val languages: List<Language>
        get() {
            val result: MutableList<Language> = ArrayList<Language>()
            result.add(
                Language(
                    context!!.getString(R.string.change_language_label_vietnamese),
                    context!!.getString(R.string.change_language_label_subtitle_vietnamese),
                    AppLocale.VIETNAMESE, vietnameseCode,
                    R.drawable.ic_flag_vn
                )
            )
            result.add(
                Language(
                    context!!.getString(R.string.change_language_label_english),
                    context!!.getString(R.string.change_language_label_subtitle_english),
                    AppLocale.ENGLISH, englishCode, R.drawable.ic_flag_en
                )
            )
            result.add(
                Language(
                    context!!.getString(R.string.change_language_label_de),
                    context!!.getString(R.string.change_language_label_subtitle_de),
                    AppLocale.GERMANY, germanCode, R.drawable.ic_flag_de
                )
            )
            result.add(
                Language(
                    context!!.getString(R.string.change_language_label_cambodia),
                    context!!.getString(R.string.change_language_label_subtitle_cambodia),
                    AppLocale.CAMBODIA, cambodianCode, R.drawable.ic_flag_cam
                )
            )
            result.add(
                Language(
                    context!!.getString(R.string.change_language_label_laos),
                    context!!.getString(R.string.change_language_label_subtitle_laos),
                    AppLocale.LAOS, laosCode, R.drawable.ic_flag_laos
                )
            )
            result.add(
                Language(
                    context!!.getString(R.string.change_language_label_thailand),
                    context!!.getString(R.string.change_language_label_thailand_display_name),
                    AppLocale.THAI, thaiCode, R.drawable.ic_flag_thai
                )
            )
            result.add(
                Language(
                    context!!.getString(R.string.change_language_label_indonesia),
                    context!!.getString(R.string.change_language_label_indonesia_display_name),
                    AppLocale.INDONESIA,
                    indonesianCode,
                    R.drawable.ic_flag_indonesia
                )
            )
            return result
        }

    /**
     * Get list of available languages for current app domain.
     *
     * @return Language selected and collection to selection
     */
    val availableLanguages: List<Language>
        get() {
            val result: MutableList<Language> = ArrayList<Language>()
            // Stage one keeps each listed language whose type value equals some record's
            // languageID. The inner break adds a language at most once, and the order follows the
            // fixed list, not the records.
            val savedLanguages = DLNationalLanguage.getInstance().getNationalLanguages()
            val allLanguages = languages
            if (savedLanguages != null && !savedLanguages.isEmpty() && !allLanguages.isEmpty()) {
                for (language in allLanguages) {
                    for (nationalLanguage in savedLanguages) {
                        if (TextUtils.equals(
                                language.eLanguageType?.value,
                                nationalLanguage.languageID
                            )
                        ) {
                            result.add(language)
                            break
                        }
                    }
                }
            }
            // Stage two runs only if nothing matched. It adds the first language whose type value
            // equals the national record's language.
            if (result.isEmpty()) {
                val national = DLNational.getInstance().getNational()
                if (national != null) {
                    for (language in allLanguages) {
                        if (TextUtils.equals(
                                language.eLanguageType?.value, national.language
                            )
                        ) {
                            result.add(language)
                            break
                        }
                    }
                }
            }
            // The last fallback adds the language whose code equals the resolved code. A resolved
            // code outside the list adds nothing here.
            if (result.isEmpty()) {
                for (language in allLanguages) {
                    if (TextUtils.equals(
                            language.languageCode, resolveLanguageCode
                        )
                    ) {
                        result.add(language)
                        break
                    }
                }
            }

            // Indonesian is always offered, and added only if not already matched
            var indonesianLanguage = Language(
                context!!.getString(R.string.change_language_label_indonesia),
                context!!.getString(R.string.change_language_label_indonesia_display_name),
                AppLocale.INDONESIA, indonesianCode, R.drawable.ic_flag_indonesia
            );
            // For example, records matching Vietnamese and English give [vi, en, in].
            if (result.none { TextUtils.equals(it.languageCode, indonesianCode) }) {
                result.add(indonesianLanguage)
            }
            // Codes in the result are distinct, so at most one entry is selected. For example,
            // with [vi, en, in], a device set to "fr" and the default sub-domain, vi is selected.
            // resolveLanguageCode is recomputed on each pass.
            for (language in result) {
                language.isSelected = TextUtils.equals(
                    language.languageCode, resolveLanguageCode
                )
            }
            return result
        }


    /**
     * Apply the resolved language to the application and to the given context.
     *
     * @param c context to update
     * @return the same context
     */
    fun wrapContext(c: Context): Context? {
        // The application is updated first. Because applyLocale returns early when a context
        // already shows the code, the second call changes c only if its locale still differs.
        applyLocale(App.app, resolveLanguageCode)
        applyLocale(c, resolveLanguageCode)
        return c
    }

    private fun setContext(context: Context) {
        this.context = context
    }

    fun applyLocale(context: Context, languageCode: String): Context? {
        if (TextUtils.isEmpty(languageCode)) return context
        try {
            val config: Configuration = context.getResources().getConfiguration()
            val currLocale = config.locale
            val appRes: Resources = App.app.getResources()
            // A context already on this language returns without saving, so the cache is written
            // only when the locale changes.
            if (TextUtils.equals(currLocale.language, languageCode)) {
                return context
            } else {
                // Saved before the configuration is changed, so the code stays saved even if a
                // later step throws.
                saveLanguageCode(languageCode)
            }
            val newLocale = Locale(languageCode)
            // API 26 and up also sets the default locale list. The configuration context goes into
            // the handler's field, while the caller still gets the passed context.
            if (Build.VERSION.SDK_INT >= 26) {
                val localeList = LocaleList(newLocale)
                LocaleList.setDefault(localeList)
                config.setLocales(localeList)
                config.setLocale(newLocale)
                this.context = this.context!!.createConfigurationContext(config)
            } else if (Build.VERSION.SDK_INT < 17) {
                Locale.setDefault(newLocale)
                config.locale = newLocale
            } else {
                config.setLocale(newLocale)
                Locale.setDefault(newLocale)
                this.context = this.context!!.createConfigurationContext(config)
            }
            // The same configuration goes to both the passed context's resources and the
            // application's, using the passed context's display metrics.
            context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics())
            appRes.updateConfiguration(config, context.getResources().getDisplayMetrics())
        } catch (e: Exception) {
            // Any failure, including the !! on a null stored context, is logged, and the passed
            // context is still returned.
            DeviceHelper.logException(e)
        }
        return context
    }

    /**
     * Ignores empty codes and writes with commit, so the code is stored before this returns.
     */
    fun saveLanguageCode(languageCode: String) {
        if (TextUtils.isEmpty(languageCode)) return
        AppCache.getInstance().putStringSync(prefLanguageKey, languageCode)
    }
}
