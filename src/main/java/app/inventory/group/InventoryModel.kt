/*
 * Reads the branch and kitchen chosen during sync from AppCache JSON and turns them into
 * OrderDataLayer queries for the inventory screen. Totals come back as a lazy RxJava Observable
 * whose task depends on the selected kitchen: multi-serve kitchens search by area service,
 * kitchens with a station filter use a date-only fetch, and the rest fetch by kitchen ID. The
 * start time is minus12Hours(Date()) formatted as "yyyy-MM-dd HH:mm:ss". The processing-only flag
 * comes from the restaurant type or from the hide-paid setting.
 */
package app.inventory.group

import app.AppController
import app.PermissionManager
import app.database.dl.inventory.OrderDataLayer
import app.format.DateUtilsKt.formatDate
import app.format.DateUtilsKt.minus12Hours
import app.kds.setting.SettingManager
import app.kitchen.enums.Language2
import app.kitchen.enums.ServiceType
import app.kitchen.enums.StationFilter
import app.util.AppCache

import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import java.util.Date
import vn.com.cyretro.qlnh.obnodex.model.Branch
import vn.com.cyretro.qlnh.obnodex.model.Kitchen
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItem
import vn.com.cyretro.qlnh.obnodex.model.TotalInventoryItemDetail
import vn.com.cyretro.qlnh.obnodex.ui.totalinventoryitemmaster.ITotalInventoryItemMasterContract
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper

class InventoryModel : ITotalInventoryItemMasterContract.IModel {

    /**
     * Looks up the kitchens of the cached selected branch in the cached branch-to-kitchen map.
     * Returns null when the map JSON is absent or has no entry for that branchID.
     */
    override fun getKitchenList(): List<Kitchen>? {
        val cacheBranch = AppCache.getInstance().getStringOrNull("Cache_Sync_Branch_Selected")
        val branch = cacheBranch?.let { GsonHelper.getSharedGson().fromJson(it, Branch::class.java) }
        val kitchenMap: Map<String, List<Kitchen>>? = GsonHelper.getSharedGson().fromJson(
            AppCache.getInstance().getStringOrNull("Cache_Sync_Branch_Map_Kitchen"),
            object : TypeToken<Map<String, List<Kitchen>>>() {}.type
        )
        return kitchenMap?.get(branch?.branchID)
    }

    /**
     * Decoded from AppCache on every call, so each call yields a freshly parsed Kitchen; returns
     * null when nothing is cached.
     */
    override fun getKitchenSelected(): Kitchen? {
        val cacheKitchen =
            AppCache.getInstance().getStringOrNull("Cache_Sync_Kitchen_Selected")
        return cacheKitchen?.let { GsonHelper.getSharedGson().fromJson(it, Kitchen::class.java) }
    }

    override fun getNationalOfBranch(): Language2 {
        return PermissionManager.getInstance().getNational()
    }

    /**
     * Returns the child material details of materialID for this kitchen. isAllowMutilServeDishNew
     * is checked first and routes to the query that also takes an area service ID.
     */
    override fun getChildInventoryMaterialList(
        materialID: String?,
        kitchen: Kitchen
    ): List<TotalInventoryItemDetail>? {

        val isAllowByArea: Boolean = kitchen.isAllowMutilServeDishNew
        val isFilterToBarItem: Boolean = kitchen.kitchenAllType != StationFilter.NONE
        // A null areaServiceID is replaced by the fixed ID below, so the area query always gets a
        // non-null argument.
        val areaServiceId =
            kitchen.areaServiceID ?: "00000000-0000-0000-0000-000000000000"

        return when {
            isAllowByArea -> {
                OrderDataLayer.getInstance().getChildInventoryMaterialDetailByParentIdWithAreaServiceId(
                    materialID,
                    kitchen.kitchenID,
                    areaServiceId
                )
            }
            isFilterToBarItem -> {
                OrderDataLayer.getInstance().getChildInventoryMaterialDetailByParentId(
                    materialID,
                    kitchen.kitchenID
                )
            }
            else -> {
                OrderDataLayer.getInstance().getChildInventoryMaterialDetailByParentId(
                    materialID,
                    kitchen.kitchenID
                )
            }
        }
    }

    /**
     * Parent details are looked up by totalInventoryItem.itemID from the minus12Hours(Date()) time
     * onward, formatted as "yyyy-MM-dd HH:mm:ss".
     */
    override fun getParentInventoryMaterialList(totalInventoryItem: TotalInventoryItem): List<TotalInventoryItemDetail>? {

        val national = getNationalOfBranch()
        val dateNow = minus12Hours(Date())

        // True only when dbOption is loaded and restaurantType equals the FASTFOOD or SERVING_BAR
        // type. A null dbOption gives a null roomMode, so the result is false.
        val isServingBarMode: Boolean = let {
            val roomMode: Int? =
                AppController.getInstance().dataMemoryStore.dbOption?.restaurantType
            roomMode == ServiceType.FASTFOOD.type
                    || roomMode == ServiceType.SERVING_BAR.type
        }

        return if (isServingBarMode) {
            OrderDataLayer.getInstance().getInventoryMaterialDetailByIdFromDate(
                totalInventoryItem.itemID,
                formatDate(dateNow, "yyyy-MM-dd HH:mm:ss")
            )
        } else {
            OrderDataLayer.getInstance().getInventoryMaterialDetailByIdFromDate(
                totalInventoryItem.itemID,
                formatDate(dateNow, "yyyy-MM-dd HH:mm:ss")
            )
        }
    }

    /**
     * Observable.fromCallable defers the task until subscription and then emits its one list, so
     * no database work happens when the Observable is built.
     */
    fun buildObservable(kitchenId: String, date: String, isShowProcessingOnly: Boolean): Observable<List<TotalInventoryItem>> {
        return Observable.fromCallable(
            FetchTotalsWithFlagTask(
                kitchenId,
                date,
                isShowProcessingOnly
            )
        )
    }

    /**
     * The order of the arguments passed on matters: date comes before areaServiceID in
     * FetchTotalsWithRangeTask.
     */
    fun buildSearchObservable(
        kitchenId: String,
        areaServiceID: String,
        date: String,
        isShowProcessingOnly: Boolean
    ): Observable<List<TotalInventoryItem>> {
        return Observable.fromCallable(
            FetchTotalsWithRangeTask(
                kitchenId,
                date,
                areaServiceID, isShowProcessingOnly
            )
        )
    }

    /**
     * FetchTotalsTask receives no kitchen ID, only the date and the flag.
     */
    fun buildFilteredObservable(fromDate: String, isShowProcessingOnly: Boolean):
            Observable<List<TotalInventoryItem>> {
        return Observable.fromCallable(
            FetchTotalsTask(
                fromDate,
                isShowProcessingOnly
            )
        )
    }

    /**
     * Builds, but does not run, the totals query for the currently selected kitchen; the caller
     * must subscribe to trigger the fetch.
     */
    override fun fetchTotalInventoryItemData(): Observable<List<TotalInventoryItem>>? {
        // Requires a cached selected kitchen, because the cast throws when getKitchenSelected
        // returns null.
        val currentKitchen = getKitchenSelected() as Kitchen
        val currentKitchenID = currentKitchen.kitchenID
        val areaServiceID =
            currentKitchen.areaServiceID ?: "00000000-0000-0000-0000-000000000000"
        val isAllowMultiServeDish: Boolean =
            currentKitchen.isAllowMutilServeDishNew
        val isFilterToBarItem: Boolean = currentKitchen.kitchenAllType != StationFilter.NONE
        val roomMode: Int? = AppController.getInstance().dataMemoryStore.dbOption?.restaurantType

        val isServingBarMode: Boolean = let {
            roomMode == ServiceType.FASTFOOD.type
                    || roomMode == ServiceType.SERVING_BAR.type
        }

        val dateNow = minus12Hours(Date())

        // Serving-bar and fast-food modes always show processing items only. Otherwise the flag is
        // the inverse of isHideOrderPaid; for example, isHideOrderPaid true gives false.
        val isShowProcessingOnly =
            if (isServingBarMode) true else !SettingManager.getInstance().isHideOrderPaid

        // Order matters here. A kitchen with isAllowMutilServeDishNew set takes the area search
        // even when kitchenAllType is not NONE. The plain kitchen fetch is the fallback when
        // neither flag holds.
        val observable: Observable<List<TotalInventoryItem>> = when {
            isAllowMultiServeDish -> {
                buildSearchObservable(
                    currentKitchenID,
                    areaServiceID,
                    formatDate(dateNow, "yyyy-MM-dd HH:mm:ss"),
                    isShowProcessingOnly
                )
            }
            isFilterToBarItem -> {
                buildFilteredObservable(
                    formatDate(dateNow, "yyyy-MM-dd HH:mm:ss"),
                    isShowProcessingOnly
                )
            }
            else -> {
                buildObservable(
                    currentKitchenID,
                    formatDate(dateNow, "yyyy-MM-dd HH:mm:ss"),
                    isShowProcessingOnly
                )
            }
        }

        return observable
    }
}
