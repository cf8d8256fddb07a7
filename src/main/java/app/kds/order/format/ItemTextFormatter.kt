package app.kds.order.format

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import app.format.NumberFormatsKt.formatCompact
import app.kds.setting.SettingManager
import app.kitchen.enums.ChangeType
import app.kitchen.enums.SendStatus
import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem

/**
 * Formats item name text with unit name, price, and visual indicators.
 *
 * Handles:
 * - Unit name prefix
 * - Price display, left out for child items and promotion items
 * - NEW badge ImageSpan for new items that are not cancelled
 */
object ItemTextFormatter {
    /**
     * Format item name for display.
     *
     * @param context Android context for ImageSpan drawable
     * @param item The order item to format
     * @return Formatted SpannableString with appropriate styling
     */
    fun format(context: Context, item: OrderDetailItem): SpannableString {
        // An empty or null name gives an empty string with no badge, even for new items.
        if (item.itemNameShowing.isNullOrEmpty()) {
            return createEmpty()
        }

        // Both formats end in three spaces. The NEW badge image replaces the last one, and the
        // trimmed paths drop them.
        val format = buildItemLabel(
            item,
            if (item.unitName.isNullOrEmpty() || !SettingManager.getInstance()
                    .isDisplayUnitName
            ) "%s   " else "(%s) %s   "
        )

        // Cancelled items never show the NEW badge, whatever their change type.
        return if (item.orderDetailStatus == SendStatus.CANCELED.getType()) {
            toSpannableText(format)
        } else {
            if (item.eDataChangedType == ChangeType.NEW) appendNewIcon(context, format) else toSpannableText(format)
        }
    }

    fun createEmpty(): SpannableString {
        return SpannableString("")
    }

    fun toSpannableText(text: String): SpannableString {
        return text.orEmpty().trim().let {
            SpannableString(it)
        }
    }

    fun appendNewIcon(context: Context, text: String): SpannableString {
        return SpannableString(text).apply {
            // The span covers only the final character, which is the trailing space from the
            // format. An empty text gives an empty 0..0 span.
            val spacePosition = text.length - 1
            setSpan(
                ImageSpan(context, R.drawable.ic_new),
                (if (spacePosition == -1) 0 else spacePosition), text.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
    }

    /**
     * The unit-name test must match the one in format, or the two-%s suffix gets one argument and
     * String.format throws.
     */
    fun buildItemLabel(item: OrderDetailItem, formatSuffix: String): String {
        val name = item.itemNameShowing.orEmpty()
        return if (item.unitName.isNullOrEmpty() || !SettingManager.getInstance()
                .isDisplayUnitName
        ) {
            if (SettingManager.getInstance()
                    .isDisplayDishPrice && (item.unitPrice > 0) && item.parentID.isNullOrEmpty() && item.promotionID.isNullOrEmpty()
            ) {
                String.format(formatSuffix, "$name - ${formatCompact(item.unitPrice)}")
            } else {
                String.format(formatSuffix, name)
            }
        } else {
            if (SettingManager.getInstance()
                    .isDisplayDishPrice && (item.unitPrice > 0) && item.parentID.isNullOrEmpty() && item.promotionID.isNullOrEmpty()
            ) {
                String.format(formatSuffix, item.unitName, "$name - ${formatCompact(item.unitPrice)} ")
            } else {
                String.format(formatSuffix, item.unitName, name)
            }
        }
    }
}
