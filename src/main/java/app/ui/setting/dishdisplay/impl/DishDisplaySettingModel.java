/*
 * Writes each dish display setting to AppCache under its own fixed key. The three course times are
 * stored as integers and the modifier layout as a boolean.
 */
package app.ui.setting.dishdisplay.impl;

import app.util.AppCache;

import vn.com.cyretro.qlnh.obnodex.ui.setting.detail.dishsetting.IDishDisplaySettingContract;

/**
 * Stores the dish display settings in the cache.
 */
public final class DishDisplaySettingModel implements IDishDisplaySettingContract.IModel {

    @Override
    public void saveTimeAppetiser(int time) {
        AppCache.getInstance().putIntSync("CACHE_SETTING_TIME_APPETISER", time);
    }

    @Override
    public void saveTimeMainCourse(int time) {
        AppCache.getInstance().putIntSync("CACHE_SETTING_TIME_MAIN_COURSE", time);
    }

    @Override
    public void saveTimeDessert(int time) {
        AppCache.getInstance().putIntSync("CACHE_SETTING_TIME_DESSERT", time);
    }

    @Override
    public void saveDisplayModifierType(boolean isMulti) {
        // true means modifiers are shown on several lines; DisplayModifierRadioListener passes
        // true for the multiline button.
        AppCache.getInstance().putBooleanSync("CACHE_SETTING_DISPLAY_MODIFIER_MULTI_LINE", isMulti);
    }
}
