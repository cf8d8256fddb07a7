/*
 * Holds one language option that can be offered for selection.
 */
package vn.com.cyretro.qlnh.obnodex.model

import androidx.annotation.DrawableRes
import app.kitchen.enums.AppLocale

data class Language(
        var name: String? = null,
        var displayName: String? = null,
        var eLanguageType: AppLocale? = null,
        var languageCode: String? = null,
        @DrawableRes var languageResourceIcon: Int = 0,
) {

    /**
     * Declared in the class body rather than the constructor, so the data-class equals, hashCode,
     * copy and toString ignore it.
     */
    var isSelected: Boolean? = false
}
