/*
 * Kitchen display-name helper: it returns the stored name if present, else a localized label for
 * the kitchen's aggregate station type, read from resources through the application context.
 */
package vn.com.cyretro.qlnh.obnodex.model

import app.kitchen.enums.StationFilter
import vn.com.cyretro.qlnh.obnodex.R
import vn.com.cyretro.qlnh.obnodex.app.App

/**
 * Lấy tên hiển thị của bếp
 */
fun Kitchen.getKitchenNameLocalize(): String {
    // A non-empty name wins even for aggregate entries; otherwise a type with no matching branch
    // yields an empty string.
    when {
        (!this.kitchenName.isNullOrEmpty()) -> return this.kitchenName as String
        (this.kitchenAllType == StationFilter.ALL_KITCHEN) -> return App.appContext
            .getString(R.string.text_common_all_kitchens)
        (this.kitchenAllType == StationFilter.ALL_BAR) -> return App.appContext
            .getString(R.string.text_common_all_bars)
        (this.kitchenAllType == StationFilter.ALL) -> return App.appContext
            .getString(R.string.text_common_all_kitchens_and_bars)
        else -> return ""
    }
}
