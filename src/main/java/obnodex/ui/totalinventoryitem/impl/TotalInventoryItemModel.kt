/*
 * Supplies the data side of the total inventory item screen. It reads the selected kitchen from
 * the app cache, combines its settings with the restaurant type, and picks one of three deferred
 * query sources for an item's detail lines. It also looks up single booking or order detail lines
 * by id and saves batches of them through the booking and order data layers. Because fromCallable
 * defers its task until subscription, no query runs inside fetchDetailTotalInventoryItem itself.
 */
package obnodex.ui.totalinventoryitem.impl

import app.AppController
import app.PermissionManager
import app.database.dl.inventory.OrderDataLayer
import app.kitchen.enums.ItemType
import app.kitchen.enums.Language2
import app.kitchen.enums.ServiceType
import app.kitchen.enums.StationFilter
import app.kds.setting.SettingManager
import app.util.AppCache

import app.util.DeviceHelper
import app.format.DateUtilsKt.formatDate
import app.format.DateUtilsKt.minus12Hours
import io.reactivex.Observable
import java.util.Date
import vn.com.cyretro.qlnh.obnodex.database.dl.DLBooking
import vn.com.cyretro.qlnh.obnodex.model.Kitchen
import vn.com.cyretro.qlnh.obnodex.model.OrderDetailItem
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItem
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail
import vn.com.cyretro.qlnh.obnodex.ui.totalinventoryitem.ITotalInventoryItemContract
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper

class TotalInventoryItemModel : ITotalInventoryItemContract.IModel {

    /**
     * Returns null for dish-by-material items or when any step throws; otherwise it returns an
     * unsubscribed Observable.
     */
    override fun fetchDetailTotalInventoryItem(item: TotalInventoryItem?): Observable<List<TotalInventoryItemDetail>>? {
        try {
            getCacheConfig()

            // A missing cached kitchen fails this cast; the exception is logged below
            val currentKitchen = savedKitchen as Kitchen
            val kitchenId = currentKitchen.kitchenID
            val areaServiceId = currentKitchen.areaServiceID ?: "00000000-0000-0000-0000-000000000000"
            val isEatTogether = currentKitchen.isAllowMutilServeDishNew

            var restaurantType = AppController.getInstance().dataMemoryStore.dbOption?.restaurantType
            // Fast-food and serving-bar restaurants count as serve stations here, which always
            // includes paid orders further down.
            val isFastFoodOrBarServeStation = if ((restaurantType == ServiceType.FASTFOOD.type
                        || restaurantType == ServiceType.SERVING_BAR.type)
            ) {
                true
            } else {
                false
            }
            // Any filter other than NONE selects the single-source query, but only when
            // eat-together is off.
            val allType = currentKitchen.kitchenAllType != StationFilter.NONE

            // The lower bound of the date range is minus12Hours applied to the current time,
            // formatted as a seconds-precision string.
            val fromDate = formatDate(minus12Hours(Date()), "yyyy-MM-dd HH:mm:ss")

            // This check comes after the kitchen is read, so a missing kitchen still ends in the
            // logged-exception path rather than here.
            if (item != null && item.inventoryItemType == ItemType.DISH_BY_MATERIAL.type) {
                return null
            }
            // Paid orders are left out only when the station is neither fast food nor a serving
            // bar and the hide-paid setting is on.
            val isIncludeOrderPaid = isFastFoodOrBarServeStation || !SettingManager.getInstance().isHideOrderPaid

            // Eat-together takes priority over the all-type filter. Only the full source receives
            // the area service id.
            return if (isEatTogether) {
                createDetailFullSource(item?.itemID, kitchenId, areaServiceId, fromDate, isIncludeOrderPaid)
            } else if (allType) {
                createDetailSingleSource(item?.itemID, fromDate, isIncludeOrderPaid)
            } else {
                createDetailPairSource(item?.itemID, kitchenId, fromDate, isIncludeOrderPaid)
            }
        } catch (ex: Exception) {
            DeviceHelper.logException(ex)
        }
        return null
    }

    override fun getBookingDetailByBookingDetailID(bookingDetailID: String?): OrderDetailItem? {
        return OrderDataLayer.getInstance().getBookingDetailByBookingDetailId(bookingDetailID)
    }

    override fun getOrderDetailByOrderDetailID(orderDetailID: String?): OrderDetailItem? {
        return OrderDataLayer.getInstance().getOrderDetailByOrderDetailId(orderDetailID)
    }

    /**
     * A null result from the data layer is passed through unchanged, and callers treat it as
     * failure.
     */
    override suspend fun serveBookingDetailItemList(bookingDetailItems: MutableList<OrderDetailItem>): Boolean? {
        return DLBooking.getInstance().saveBookingDetails(bookingDetailItems)
    }

    override suspend fun serveOrderDetailItemList(orderDetailItems: MutableList<OrderDetailItem>): Boolean? {
        return OrderDataLayer.getInstance().saveOrderDetails(orderDetailItems)
    }

    /**
     * Gives its task only the item id, the date bound and the paid flag, with no kitchen id.
     */
    fun createDetailSingleSource(
        itemId: String?,
        fromDate: String?,
        isIncludeOrderPaid: Boolean
    ): Observable<List<TotalInventoryItemDetail>> {
        return Observable.fromCallable(
            DetailsByOrderTask(
                itemId,
                fromDate,
                isIncludeOrderPaid
            )
        )
    }

    /**
     * Adds the kitchen id to the item, date and paid-flag arguments.
     */
    fun createDetailPairSource(
        itemId: String?,
        kitchenId: String?,
        fromDate: String?,
        isIncludeOrderPaid: Boolean
    ): Observable<List<TotalInventoryItemDetail>> {
        return Observable.fromCallable(
            DetailsByOrderAndTypeTask(
                itemId,
                kitchenId,
                fromDate,
                isIncludeOrderPaid
            )
        )
    }

    /**
     * Adds both the kitchen id and the area service id to the task's arguments.
     */
    fun createDetailFullSource(
        itemId: String?,
        kitchenId: String?,
        areaServiceId: String?,
        fromDate: String?,
        isIncludeOrderPaid: Boolean
    ): Observable<List<TotalInventoryItemDetail>> {
        return Observable.fromCallable(
            DetailsFilteredTask(
                itemId,
                kitchenId,
                areaServiceId,
                fromDate,
                isIncludeOrderPaid
            )
        )
    }

    /**
     * The kitchen is re-read and re-parsed from the cache on every access. It is null when nothing
     * is stored under the selected-kitchen key.
     */
    val savedKitchen: Kitchen?
        get() {
            // A stored value that fails to parse throws here, and fetchDetailTotalInventoryItem
            // logs the exception and returns null.
            val saved = AppCache.getInstance().getStringOrNull("Cache_Sync_Kitchen_Selected") ?: return null
            return GsonHelper.getSharedGson().fromJson(saved, Kitchen::class.java)
        }

    fun getCacheConfig(): Language2 {
        return PermissionManager.getInstance().getNational()
    }

}
