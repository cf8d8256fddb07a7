/*
 * Drives the quantity-return screen: it loads kitchen quantity items from the server for a chosen
 * relative day, filters the loaded list by the view's current selections, and pushes summed totals
 * to the view. loadData builds and keeps the request parameters, sends them as JSON, and hands the
 * response or the error to consumer objects on the main thread. filterData runs over the items
 * field on an IO thread and delivers the filtered list through ListDataConsumer. Both add their
 * subscriptions to the disposables inherited from BasePresenter.
 */
package app.kds.quantityreturn.presenter

import app.base.BasePresenter
import app.format.GroupedNumberFormatKt.format
import app.format.DateUtilsKt.formatDateTime
import app.format.removeVietnameseAccents
import app.kitchen.enums.RelativeDay
import app.service.client.ApiProvider
import app.util.DateFormats
import app.util.DeviceHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Date
import java.util.Locale
import vn.com.cyretro.qlnh.obnodex.database.dl.DLDBOption
import vn.com.cyretro.qlnh.obnodex.model.GetWelriRelItemParam
import vn.com.cyretro.qlnh.obnodex.model.GetWelriRelItemParamWrapper
import vn.com.cyretro.qlnh.obnodex.model.response.QuantityInventoryItemFromKitchen
import vn.com.cyretro.qlnh.obnodex.ui.welrirel.IWelriRelContract
import vn.com.cyretro.qlnh.obnodex.util.GsonHelper

class WelriRelPresenter(model: IWelriRelContract.IModel) :
    BasePresenter<IWelriRelContract.IView, IWelriRelContract.IModel>(model),
    IWelriRelContract.IPresenter {

    override fun filterData() {
        try {
            val unitFilterSelected = view?.getUnitFilterSelected()
            val itemCategoryFilterSelected = view?.getItemCategoryFilterSelected()
            val inventoryItemTypeSimpleFilterSelected =
                view?.getInventoryItemTypeSimpleFilterSelected()

            // Filtering needs all three selections. If the view is gone or any selection is
            // missing, nothing is filtered and the list on screen stays as it was.
            if (unitFilterSelected == null || itemCategoryFilterSelected == null || inventoryItemTypeSimpleFilterSelected == null) {
                return
            }
            val unitId = unitFilterSelected.unitID
            val itemCatId = itemCategoryFilterSelected.inventoryItemCategoryID
            val inventoryItemType = inventoryItemTypeSimpleFilterSelected.inventoryItemTypeSimple
            val inputForSearch = view?.getInputForSearchString()
            // The filter's arguments are positional. unitId goes in as keyword and is matched
            // against each item's unitID. The lowercased, accent-stripped search text goes in
            // last, where QuantityItemFilter uses it for its code and name search.
            disposables.add(
                Observable.fromIterable(items)
                    .subscribeOn(Schedulers.io())
                    .filter(
                        QuantityItemFilter(
                            unitId,
                            itemCatId,
                            inventoryItemType,
                            inputForSearch?.toLowerCase(Locale.getDefault())?.removeVietnameseAccents()
                        )
                    )
                    .toList()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        ListDataConsumer(this), EmptyErrorConsumer.INSTANCE
                    )
            )
        } catch (ex: Exception) {
            // Exceptions thrown while building the stream are only logged here. Errors emitted by
            // the stream itself go to EmptyErrorConsumer instead.
            DeviceHelper.logException(ex)
        }
    }

    /**
     * View gọi xuống để request quantity
     */
    override fun getParamForService(): GetWelriRelItemParam? {
        // Returns the parameters of the most recent loadData call, or null before the first one.
        return param
    }

    var param: GetWelriRelItemParam? = null

    /**
     * Load data quantity return mới nhất từ server
     */
    override fun loadData(day: RelativeDay, isFiltering: Boolean) {
        try {
            view?.showLoading()
            // Every load creates and stores a new parameter object, replacing the one that
            // getParamForService returns.
            param = GetWelriRelItemParam()
            param?.companyCode = model?.domain
            param?.branchID = model?.dataMemory?.branchSelected?.branchID
            param?.token = model?.token
            // getShiftDates gives the shift range for the chosen day. Index 0 is used as the start
            // and index 1 as the end, and both are formatted with the full date-time pattern.
            val dates = DeviceHelper.getShiftDates(getDateForPeriod(day))
            param?.fromDate = formatDateTime(dates[0], DateFormats.fullDateTimePattern)
            param?.toDate = formatDateTime(dates[1], DateFormats.fullDateTimePattern)
            param?.resetVersion = DLDBOption.getInstance().getResetVersion()

            val data = GetWelriRelItemParamWrapper()
            // The parameters travel as one JSON string inside the wrapper's data field, not as
            // separate fields.
            data.data = param?.let {
                GsonHelper.getSharedGson().toJson(it, GetWelriRelItemParam::class.java)
            }

            // The success and error consumers both receive isFiltering, so each knows whether this
            // load came from a filter change.
            disposables.add(
                ApiProvider.getOrCreateInstance()
                    .getWelriRelItem(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        ReturnDataConsumer(this, isFiltering),
                        ReturnErrorConsumer(this, isFiltering)
                    )
            )
        } catch (ex: java.lang.Exception) {
            // Failures before the request is sent undo the loading state here and offer a retry.
            // Failures of the request itself are handled by ReturnErrorConsumer.
            view?.hideLoading()
            view?.showRetryLoadingGetData(isFiltering)
            DeviceHelper.logException(ex)
        }
    }

    /**
     * lấy date từ period item đã select
     */
    private fun getDateForPeriod(period: RelativeDay): Date {
        // Starts from the GMT calendar's current time and moves it back by whole days; any period
        // other than the two handled below leaves the date unchanged.
        val dateCompare = DeviceHelper.gmtCalendar
        try {
            when (period) {
                RelativeDay.TwodayAgo -> {
                    // Setting DAY_OF_YEAR below 1 relies on Calendar leniency, which is the
                    // default, to roll into the previous year. For example, day 1 minus 2 gives
                    // day -1, which normalizes to 30 December of the prior year.
                    dateCompare[Calendar.DAY_OF_YEAR] =
                        dateCompare[Calendar.DAY_OF_YEAR] - 2
                }
                RelativeDay.Yesterday -> {
                    dateCompare[Calendar.DAY_OF_YEAR] =
                        dateCompare[Calendar.DAY_OF_YEAR] - 1
                }
                else -> {

                }
            }
        } catch (ex: Exception) {
            // On failure, the calendar's time is returned as it stands at that point.
            DeviceHelper.logException(ex)
        }
        return dateCompare.time
    }

    /**
     * filterData reads this list without changing it, so each filter runs over the full list
     * rather than the last filtered result.
     */
    var items: List<QuantityInventoryItemFromKitchen>? = null

    /**
     * Loại những items có quantity và quantityReturn đều bằng 0
     */
    fun removeZeroQuantityItems(quantityInventoryItems: List<QuantityInventoryItemFromKitchen>): List<QuantityInventoryItemFromKitchen> {
        val items = ArrayList<QuantityInventoryItemFromKitchen>()
        if (quantityInventoryItems.isNotEmpty()) {
            for (item in quantityInventoryItems) {
                // Only items with both quantity and quantityReturn exactly 0.0 are dropped, so an
                // item with zero quantity but a nonzero return stays. Order is kept, and a new
                // list is returned, which is empty for empty input.
                if (item.quantity == 0.0 && item.quantityReturn == 0.0) {

                } else {
                    items.add(item)
                }
            }
        }
        return items
    }

    /**
     * Cập nhật các tổng số lượng lên view
     */
    fun updateTotals(items: List<QuantityInventoryItemFromKitchen>) {
        try {
            var totalQuantity = 0.0
            var totalCancel = 0.0
            var totalReturn = 0.0
            var totalReturnSaInvoice = 0.0
            var total = 0.0
            var totalRealityQuantity = 0.0
            // Six independent sums are built in one pass, and an empty list shows formatted zeros.
            // The value pushed through updateTotal is the sum of totalQuantityCancel.
            for (item in items) {
                totalQuantity += item.quantity
                totalCancel += item.quantityCancel
                totalReturn += item.quantityReturn
                totalReturnSaInvoice += item.quantityReturnSAInvoice
                total += item.totalQuantityCancel
                totalRealityQuantity += item.realityQuantity
            }
            view?.updateTotalQuantity(format(totalQuantity))
            view?.updateTotalCancel(format(totalCancel))
            view?.updateTotalQuantityReturn(format(totalReturn))
            view?.updateTotalQuantityReturnSAInvoice(format(totalReturnSaInvoice))
            view?.updateTotal(format(total))
            view?.updateTotalRealityQuantity(format(totalRealityQuantity))
        } catch (ex: java.lang.Exception) {
            // If an exception occurs, it is only logged. Totals already sent to the view stay, and
            // the remaining updates are skipped.
            DeviceHelper.logException(ex)
        }
    }
}
