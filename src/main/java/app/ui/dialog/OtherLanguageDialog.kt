/*
 * Dialog that lists the languages the app supports and those it does not, and offers support
 * contact by email or a VoIP link. When data is initialised it wires the three controls and fills
 * both language lines from LanguageHandler. It then picks the contact pair from the stored
 * national record or the app language, and binds the contact texts. The picking step writes
 * supportEmail and voipUrl, which the text and both click actions read afterwards. Each contact
 * action dismisses the dialog before handing off to another app.
 */
package app.ui.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.base.BaseDialogFragment
import app.format.getWidthScreen
import app.format.onClickDisable1s
import app.format.openUrl
import app.kitchen.enums.AppLocale
import app.res.ids.Id
import app.util.DeviceHelper
import app.util.LanguageHandler
import java.util.Locale
import kotlin.math.roundToInt
import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.database.dl.DLNational
import vn.com.cyretro.qlnh.obnodex.model.Language

class OtherLanguageDialog : BaseDialogFragment() {
    /**
     * Default contact values, kept when no locale resolves or resolution throws; loadContactInfo
     * overwrites both together.
     */
    private var supportEmail = "support@vendor.example"
    private var voipUrl = "https://voip.vendor.example"

    override fun getLayoutId(): Int {
        return R.layout.dialog_other_language
    }

    override fun initView(rootView: View) {
    }

    override fun initListeners() {
    }

    // 65% of the screen width
    override fun getDialogWidth(): Int {
        // Without an activity the base width is 400, which gives 260; a null screen width gives 0.
        // A 1080-pixel screen gives 702.
        val width: Double = if (activity == null) {
            400.0
        } else {
            activity?.getWidthScreen()
                ?.toDouble() ?: 0.0
        }
        return (width * 0.65).roundToInt()
    }

    override fun initData() {
        view?.findViewById<Button>(Id.btnClose)?.apply {
            onClickDisable1s {
                dismiss()
            }
        }
        view?.findViewById<LinearLayout>(Id.lnContactEmail)?.run {
            onClickDisable1s {
                sendSupportEmail()
            }
        }
        view?.findViewById<LinearLayout>(Id.lnContactPhone)?.run {
            onClickDisable1s {
                openVoipLink()
            }
        }
        showLanguages(LanguageHandler.getInstance().availableLanguages)
        // This must come before bindContactText, which formats the resolved email into the visible
        // text.
        loadContactInfo()
        bindContactText()
    }

    /**
     * Picks the contact pair in two steps. A locale matching the stored national language wins;
     * otherwise the resolved app language code chooses one of five locales, with OTHER as the
     * catch-all.
     */
    fun loadContactInfo() {
        try {
            // An empty email means nothing has been found yet, which sends control to the
            // language-code fallback.
            var contact = Pair("", "")
            val contactMap = buildContactMap()
            val national = DLNational.getInstance().getNational()
            //Nếu có lưu langcode thì obtain contact theo langcode
            if (national != null) {
                for (local in AppLocale.values()) {
                    if (TextUtils.equals(local.value, national.language)) {
                        // A matched locale that is absent from the map makes !! throw; the catch
                        // logs it and the previous values stay.
                        contact = contactMap[local]!!
                        break
                    }
                }
            }
            // Example: a stored language equal to ENGLISH's value fills contact, so this branch
            // copies it; with no stored record the pair stays empty.
            if (contact.first.isNotEmpty()) {
                supportEmail = contact.first
                voipUrl = contact.second
            } else {
                // MYANMAR has a map entry but can only be reached through the stored national
                // match, never through this chain.
                val languageCode = LanguageHandler.getInstance().resolveLanguageCode
                if (languageCode == LanguageHandler.vietnameseCode) {
                    contact = contactMap[AppLocale.VIETNAMESE]!!
                    supportEmail = contact.first
                    voipUrl = contact.second
                } else if (languageCode == LanguageHandler.englishCode) {
                    contact = contactMap[AppLocale.ENGLISH]!!
                    supportEmail = contact.first
                    voipUrl = contact.second
                } else if (languageCode == LanguageHandler.cambodianCode) {
                    contact = contactMap[AppLocale.CAMBODIA]!!
                    supportEmail = contact.first
                    voipUrl = contact.second
                } else if (languageCode == LanguageHandler.germanCode) {
                    contact = contactMap[AppLocale.GERMANY]!!
                    supportEmail = contact.first
                    voipUrl = contact.second
                } else {
                    contact = contactMap[AppLocale.OTHER]!!
                    supportEmail = contact.first
                    voipUrl = contact.second
                }
            }
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

    /**
     * Builds a new map on every call; each pair holds the email address first and the VoIP URL
     * second, as loadContactInfo reads them.
     */
    fun buildContactMap(): HashMap<AppLocale, Pair<String, String>> {
        val result = HashMap<AppLocale, Pair<String, String>>()
        result[AppLocale.VIETNAMESE] = Pair("support@vendor.example", "https://voip.vendor.example")
        result[AppLocale.ENGLISH] = Pair("support@vendor.example", "https://voip.vendor.example")
        result[AppLocale.GERMANY] = Pair("support@vendor.example", "https://voip.vendor.example")
        result[AppLocale.MYANMAR] = Pair("support@vendor.example", "https://voip.vendor.example")
        result[AppLocale.CAMBODIA] = Pair("support@vendor.example", "https://voip.vendor.example")
        result[AppLocale.OTHER] = Pair("support@vendor.example", "https://voip.vendor.example")
        return result
    }

    /**
     * The dialog closes even when no context remains to open the URL.
     */
    private fun openVoipLink() {
        dismiss()
        context?.let {
            it.openUrl(voipUrl)
        }
    }

    /**
     * The message/rfc822 type steers the chooser toward mail apps; EXTRA_EMAIL expects an array of
     * recipients.
     */
    private fun sendSupportEmail() {
        dismiss()
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "message/rfc822"
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(supportEmail))
        context?.startActivity(Intent.createChooser(intent, "Send mail..."))
    }

    /**
     * Fills both contact labels from string formats and highlights the inserted value from its
     * first occurrence to the end of the string.
     */
    private fun bindContactText() {
        var strEmail = getString(R.string.other_language_contact_email)
        strEmail = String.format(strEmail, supportEmail)
        val spanEmail = SpannableStringBuilder(strEmail as CharSequence?)
        val ssBSupport = StyleSpan(Typeface.BOLD)
        // The cast assumes the fragment is attached; this one span object colours both texts.
        val ssForegroundSupport = ForegroundColorSpan(
            ContextCompat.getColor(
                context as Context, R.color.colorPrimary
            )
        )
        // Example: a format giving "Mail: ABC" puts bold and colour on "ABC", since the span
        // starts at its index and runs to the end.
        spanEmail.setSpan(
            ssBSupport, spanEmail.indexOf(supportEmail), spanEmail.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanEmail.setSpan(
            ssForegroundSupport,
            spanEmail.indexOf(supportEmail),
            spanEmail.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        view?.findViewById<TextView>(Id.tvContactEmail)?.text = spanEmail

        var strPhone = getString(R.string.other_language_contact_phone)
        // Uppercased with the device locale; the phone line gets colour but no bold.
        val accountName = "Vendor Support".uppercase(Locale.getDefault())
        strPhone = String.format(strPhone, accountName)
        val spanPhone = SpannableStringBuilder(strPhone as CharSequence?)
        spanPhone.setSpan(
            ssForegroundSupport,
            spanPhone.indexOf(accountName),
            spanPhone.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        view?.findViewById<TextView>(Id.tvContactPhone)?.text = spanPhone
    }

    /**
     * Builds two comma-separated lines: the names of the given supported languages, and the names
     * from the handler's full list whose code is absent. A failure is logged and leaves both views
     * as they were.
     */
    fun showLanguages(supportLanguages: List<Language>) {
        try {
            val languages = LanguageHandler.getInstance().languages
            val supportBuilder = StringBuilder()
            val otherBuilder = StringBuilder()
            appendLanguageNames(supportLanguages, supportBuilder)
            appendMissingLanguages(supportLanguages, languages, otherBuilder)

            view?.findViewById<TextView>(Id.tvSupportLanguage)?.text =
                supportBuilder.toString()
            view?.findViewById<TextView>(Id.tvOtherLanguage)?.text =
                otherBuilder.toString()
        } catch (e: Exception) {
            DeviceHelper.logException(e)
        }
    }

    /**
     * When the supported list is as long as the full list or longer, the scan is skipped, so
     * nothing is listed even if the codes differ.
     */
    fun appendMissingLanguages(supportLanguages: List<Language>,languages: List<Language>,otherBuilder: StringBuilder) {
        if (supportLanguages.size < languages.size) {
            for (language in languages) {
                var isHas = false
                for (supportLanguage in supportLanguages) {
                    // Matching uses languageCode only, and TextUtils.equals also treats two null
                    // codes as equal. Example: a full list [vi, en, de] with supported [vi]
                    // appends en's name, then ", " and de's name.
                    if (TextUtils.equals(
                            supportLanguage.languageCode,
                            language.languageCode
                        )
                    ) {
                        isHas = true
                    }
                }
                if (!isHas) {
                    if (TextUtils.isEmpty(otherBuilder.toString())) {
                        otherBuilder.append(language.name)
                    } else {
                        otherBuilder.append(", ")
                        otherBuilder.append(language.name)
                    }
                }
            }
        }
    }

    /**
     * Appends names in list order with ", " between them; an empty list leaves the builder
     * untouched.
     */
    fun appendLanguageNames(supportLanguages: List<Language>,supportBuilder: StringBuilder) {
        for (supportLanguage in supportLanguages) {
            if (TextUtils.isEmpty(supportBuilder.toString())) {
                supportBuilder.append(supportLanguage.name)
            } else {
                supportBuilder.append(", ")
                supportBuilder.append(supportLanguage.name)
            }
        }
    }
}
