/*
 * Exposes the kitchen display settings as typed properties over AppCache, holding no values of its
 * own. Every getter reads the cache on each access, so a value written elsewhere shows on the next
 * read. Most keys fall back to a fixed default when unset, a few use the plain getBoolean, and the
 * writable ones write back through synchronous puts under the same key their getter reads. The
 * selected kitchen is stored as JSON and decoded on each read with the shared Gson instance.
 */
package app.kds.setting

import app.util.AppCache

import vn.com.cyretro.qlnh.obnodex.model.Kitchen
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper

class SettingManager {
    companion object {
        /**
         * Stays null until the first getInstance call fills it.
         */
        private var instance: SettingManager? = null

        /**
         * Builds the instance on the first call and returns that same object afterwards; the cast
         * holds because the branch has just assigned it.
         */
        fun getInstance(): SettingManager {
            if (instance == null) {
                instance = SettingManager()
            }
            return instance as SettingManager
        }
    }

    /**
     * Defaults to 100 when unset; the getter applies no range check and returns whatever int was
     * stored.
     */
    val notifyVolume: Int
        get() {
            return AppCache.getInstance().getIntOrDefault(
                "CACHE_SETTING_NOTIFY_VOLUME",
                100
            )
        }

    /**
     * New-order and new-item alerts default to on, as do both cancel alerts below, while voice,
     * move-table, move-item, merge, order-change and return alerts default to off.
     */
    val isNotifyNewOrder: Boolean
        get() {
            return AppCache.getInstance().getBooleanOrDefault(
                "CACHE_SETTING_NOTIFY_NEW_ORDER",
                true
            )
        }

    val isNotifyNewItem: Boolean
        get() {
            return AppCache.getInstance().getBooleanOrDefault(
                "CACHE_SETTING_NOTIFY_NEW_ITEM",
                true
            )
        }

    val isVoiceNotify: Boolean
        get() {
            return AppCache.getInstance().getBooleanOrDefault(
                "CACHE_SETTING_VOICE_NOTIFY",
                false
            )
        }

    val isNotifyMoveTable: Boolean
        get() {
            return AppCache.getInstance().getBooleanOrDefault(
                "CACHE_SETTING_NOTIFY_MOVE_TABLE",
                false
            )
        }

    val isNotifyMoveItem: Boolean
        get() {
            return AppCache.getInstance().getBooleanOrDefault(
                "CACHE_SETTING_NOTIFY_MOVE_ITEM",
                false
            )
        }

    val isNotifyMergeTable: Boolean
        get() {
            return AppCache.getInstance().getBooleanOrDefault(
                "CACHE_SETTING_NOTIFY_MERGE_TABLE",
                false
            )
        }

    val isNotifyOrderChange: Boolean
        get() {
            return AppCache.getInstance().getBooleanOrDefault(
                "CACHE_SETTING_NOTIFY_ORDER_CHANGE",
                false
            )
        }

    val isNotifyReturnItem: Boolean
        get() {
            return AppCache.getInstance().getBooleanOrDefault(
                "CACHE_SETTING_NOTIFY_RETURN_ITEM",
                false
            )
        }

    val isNotifyCancelOrder: Boolean
        get() {
            return AppCache.getInstance().getBooleanOrDefault(
                "CACHE_SETTING_NOTIFY_CANCEL_ORDER",
                true
            )
        }

    val isNotifyCancelItem: Boolean
        get() {
            return AppCache.getInstance().getBooleanOrDefault(
                "CACHE_SETTING_NOTIFY_CANCEL_ITEM",
                true
            )
        }

    /**
     * These flags take no default, so an unset key reads false.
     */
    val isDisplayModifierMultiLine: Boolean
        get() {
            return AppCache.getInstance().getBoolean(
                "CACHE_SETTING_DISPLAY_MODIFIER_MULTI_LINE"
            )
        }

    val isDisplayUnitName: Boolean
        get() {
            return AppCache.getInstance().getBoolean(
                "CACHE_SETTING_DISPLAY_UNIT_NAME"
            )
        }

    val isDisplayModifierPrice: Boolean
        get() {
            return AppCache.getInstance().getBoolean(
                "CACHE_SETTING_DISPLAY_MODIFIER_PRICE"
            )
        }

    val isDisplayDishPrice: Boolean
        get() {
            return AppCache.getInstance().getBoolean(
                "CACHE_SETTING_DISPLAY_DISH_PRICE"
            )
        }

    /**
     * The high-priority time defaults to 10 and the normal one to 5 when the keys are unset.
     */
    val timePriorityHigh: Int
        get() {
            return AppCache.getInstance().getIntOrDefault(
                "CACHE_SETTING_TIME_PRIORITY_HIGH",
                10
            )
        }

    val timePriorityNormal: Int
        get() {
            return AppCache.getInstance().getIntOrDefault(
                "CACHE_SETTING_TIME_PRIORITY_NORMAL",
                5
            )
        }

    /**
     * Defaults to true. The setter writes the same key with putBooleanSync, so a following get
     * returns the new value.
     */
    var isDisplayTotalInventoryItem: Boolean
        get() {
            return AppCache.getInstance().getBooleanOrDefault(
                "CACHE_SETTING_DISPLAY_TOTAL_INVENTORY_ITEM",
                true
            )
        }
        set(value) {
            AppCache.getInstance().putBooleanSync(
                "CACHE_SETTING_DISPLAY_TOTAL_INVENTORY_ITEM",
                value
            )
        }

    /**
     * Like the display flags above, this is read without a default.
     */
    val isChangeColorItem: Boolean
        get() {
            return AppCache.getInstance().getBoolean(
                "CACHE_SETTING_CHANGE_COLOR_ITEM"
            )
        }

    /**
     * Defaults to false; the setter writes back to the same key.
     */
    var isHideOrderPaid: Boolean
        get() {
            return AppCache.getInstance().getBooleanOrDefault(
                "CACHE_SETTING_HIDE_ORDER_PAID",
                false
            )
        }
        set(value) {
            AppCache.getInstance().putBooleanSync(
                "CACHE_SETTING_HIDE_ORDER_PAID",
                value
            )
        }

    /**
     * Defaults to true; written through putBooleanSync under the key the getter reads.
     */
    var isDisplayReturnOrder: Boolean
        get() {
            return AppCache.getInstance().getBooleanOrDefault(
                "CACHE_SETTING_DISPLAY_RETURN_ORDER",
                true
            )
        }
        set(value) {
            AppCache.getInstance().putBooleanSync(
                "CACHE_SETTING_DISPLAY_RETURN_ORDER",
                value
            )
        }

    /**
     * The appetiser, dessert and main-course times each default to 5 when unset.
     */
    val timeAppetiser: Int
        get() {
            return AppCache.getInstance().getIntOrDefault(
                "CACHE_SETTING_TIME_APPETISER",
                5
            )
        }

    val timeDessert: Int
        get() {
            return AppCache.getInstance().getIntOrDefault(
                "CACHE_SETTING_TIME_DESSERT",
                5
            )
        }

    val timeMainCourse: Int
        get() {
            return AppCache.getInstance().getIntOrDefault(
                "CACHE_SETTING_TIME_MAIN_COURSE",
                5
            )
        }

    /**
     * Defaults to 3. The setter stores an int with putIntSync under the same key, so the getter
     * returns it on the next read.
     */
    var orderSize: Int
        get() {
            return AppCache.getInstance().getIntOrDefault(
                "CACHE_SETTING_ORDER_SIZE",
                3
            )
        }
        set(value) {
            AppCache.getInstance().putIntSync(
                "CACHE_SETTING_ORDER_SIZE",
                value
            )
        }

    /**
     * Defaults to false; the setter writes back to the same key.
     */
    var isDisplayPickByCustomerOnOrder: Boolean
        get() {
            return AppCache.getInstance().getBooleanOrDefault(
                "CACHE_SETTING_DISPLAY_PICK_BY_CUSTOMER_ON_ORDER",
                false
            )
        }
        set(value) {
            AppCache.getInstance().putBooleanSync(
                "CACHE_SETTING_DISPLAY_PICK_BY_CUSTOMER_ON_ORDER",
                value
            )
        }

    /**
     * Uses a key outside the CACHE_SETTING_ set. A missing string yields null; otherwise a new
     * Kitchen is decoded on every read, and changing that object does not change what is stored.
     */
    val selectedKitchen: Kitchen?
        get() {
            return AppCache.getInstance().getStringOrNull(
                "Cache_Sync_Kitchen_Selected"
            )?.let { json ->
                GsonHelper.getSharedGson().fromJson(
                    json,
                    Kitchen::class.java
                )
            }
        }

    /**
     * Defaults to true; the setter writes back to the same key.
     */
    var isDisplayOrderList: Boolean
        get() {
            return AppCache.getInstance().getBooleanOrDefault(
                "CACHE_SETTING_DISPLAY_ORDER_LIST",
                true
            )
        }
        set(value) {
            AppCache.getInstance().putBooleanSync(
                "CACHE_SETTING_DISPLAY_ORDER_LIST",
                value
            )
        }

    /**
     * Read with plain getBoolean, unlike most flags here.
     */
    val isHideServedItem: Boolean
        get() {
            return AppCache.getInstance().getBoolean(
                "CACHE_SETTING_HIDE_SERVED_ITEM"
            )
        }

    /**
     * Defaults to true when unset.
     */
    val isAlwaysOnScreen: Boolean
        get() {
            return AppCache.getInstance().getBooleanOrDefault(
                "CACHE_SETTING_ALWAYS_ON_SCREEN",
                true
            )
        }

    /**
     * Reads the serve-history storage key, whose name does not match the property's, and defaults
     * to true.
     */
    val isUseSylaLinStorage: Boolean
        get() {
            return AppCache.getInstance().getBooleanOrDefault(
                "CACHE_SETTING_USE_SERVE_HISTORY_STORAGE",
                true
            )
        }
}
