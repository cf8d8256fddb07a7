/*
 * Coordinates the data work for kitchen out-of-stock inventory items. List loads come from the
 * model as RxJava observables that are subscribed on the io scheduler and observed on the main
 * thread, and each subscription is kept in disposables. Add and delete each launch a coroutine on
 * the main dispatcher, run a helper that receives this presenter on the default dispatcher, and
 * report one Boolean back on the main thread. The create methods build new records stamped with
 * the current user, branch and kitchen from the model's dataMemory and flagged for insertion.
 */
package app.kds.outofstock.delete

import app.base.BasePresenter
import app.format.removeVietnameseAccents
import app.kitchen.enums.EditMode
import app.util.DeviceHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import vn.com.cyretro.qlnh.obnodex.model.InventoryItem
import vn.com.cyretro.qlnh.obnodex.model.InventoryItemMaterial
import vn.com.cyretro.qlnh.obnodex.model.InventoryItemMaterialOutOfStock
import vn.com.cyretro.qlnh.obnodex.model.InventoryItemMaterialOutOfStockReference
import vn.com.cyretro.qlnh.obnodex.model.InventoryItemOutOfStock
import vn.com.cyretro.qlnh.obnodex.model.InventoryItemMaterialKt
import vn.com.cyretro.qlnh.obnodex.ui.outofstock.outofstockmaterial.IOutOfStockMaterialContract

/**
 * The model may be null, and every model access below goes through a safe call, so a missing model
 * skips that call and falls back to the default each method picks.
 */
class OutOfStockMaterialPresenter(model: OutOfStockMaterialModel?) :
    BasePresenter<IOutOfStockMaterialContract.IView, IOutOfStockMaterialContract.IModel>(model),
    IOutOfStockMaterialContract.IPresenter {

    override fun addInventoryItemOutOfStock(result: (Boolean) -> Unit, inventoryItem: InventoryItem) {
        // The Boolean starts false and only the save helper's callback flips it; result reads it
        // after invoke() returns, so a callback that fires any later is not seen and the caller
        // gets false.
        launch(Dispatchers.Main) {
            var isSuccess = false
            withContext(Dispatchers.Default) {
                OutOfStockSaveCoroutine(this@OutOfStockMaterialPresenter, inventoryItem) { isSuccess = it }.invoke()
            }
            result(isSuccess)
        }
    }

    /**
     * Hàm xóa hết dữ liệu
     */
    override fun deleteInventoryItemOutOfStock(
        result: (Boolean) -> Unit,
        inventoryItem: InventoryItem
    ) {
        // Same shape as addInventoryItemOutOfStock: the result is false unless the deleter's
        // callback sets true before delete() returns, and result is invoked on the main
        // dispatcher.
        launch(Dispatchers.Main) {
            var isSuccess = false
            withContext(Dispatchers.Default) {
                OutOfStockMaterialDeleter(this@OutOfStockMaterialPresenter, inventoryItem) { isSuccess = it }.delete()
            }
            result(isSuccess)
        }
    }

    /**
     * filter list
     */
    override fun filterList(
        inputList: List<InventoryItem>,
        filter: String,
        result: (filteredList: List<InventoryItem>) -> Unit
    ) {
        // Items are tested on the io scheduler and gathered by toList into a single list for the
        // main thread, so an empty input still delivers one empty list.
        disposables.add(
            Observable.fromIterable(inputList)
                .subscribeOn(Schedulers.io())
                .filter {
                    // Only the name is normalised (null as empty, lowercased, accents removed,
                    // uppercased, default locale), while filter is compared as given. Example:
                    // name "Coffee" becomes "COFFEE", which matches filter "FEE" but not "fee". An
                    // empty filter matches every item.
                    it.inventoryItemName.orEmpty().toLowerCase().removeVietnameseAccents().orEmpty()
                        .toUpperCase()
                        .contains(
                            filter
                        )
                }
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ItemsSuccessConsumer<Any>(this, result), ErrorIgnorer.INSTANCE)
        )
    }

    /**
     * Load danh sách nguyên liệu/hàng hóa có sẵn trong bảng inventory
     */
    override fun loadInventoryItemAvailableList(
        result: (List<InventoryItem>) -> Unit,
        error: (String) -> Unit
    ) {
        // With no model neither result nor error is called; with no view attached the result is
        // dropped.
        model?.loadInventoryItemAvailableList()?.let { observable ->
            disposables.add(
                observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(AvailableItemsConsumer<Any>(this, result), ErrorMessageConsumer<Any>(this, error))
            )
        }
    }

    /**
     * Load danh sách nguyên liệu/hàng hóa đã hết hàng
     */
    override fun loadInventoryItemOutOfStockList(
        result: (List<InventoryItem>) -> Unit,
        error: (String) -> Unit
    ) {
        model?.loadInventoryItemOutOfStockList()?.let { observable ->
            disposables.add(
                observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(OutOfStockItemsConsumer<Any>(this, result), ErrorMessageHandler<Any>(this, error))
            )
        }
    }

    /**
     * Trả về các reference mà món ăn của nó chưa có reference hết nguyên liệu nào
     */
    suspend fun validateMaterials(
        inputMaterials: List<InventoryItemMaterialOutOfStockReference>
    ): List<InventoryItemMaterialOutOfStockReference> {
        val remainingMaterials = mutableListOf<InventoryItemMaterialOutOfStockReference>()
        for (materialOutOfStockReference in inputMaterials) {
            val inventoryId = materialOutOfStockReference.inventoryItemID.orEmpty()
            // Each reference is checked by its inventoryItemID, with null treated as an empty ID,
            // and any existing reference for that item drops it. Example: inputs A for item X and
            // B for item Y, where X already has one, return only B. With no model every input is
            // kept.
            val result = model?.getInventoryItemMaterialOutOfStockRefListByInventoryID(inventoryId)?.firstOrNull()
            //Nếu chưa tồn tại thì add thêm
            if (result == null) {
                remainingMaterials.add(materialOutOfStockReference)
            }
        }
        return remainingMaterials
    }

    /**
     * Xoá các bản ghi hết hàng của món theo ID; trả về true khi không có gì để xoá
     */
    suspend fun deleteOutOfStockItems(inventoryId: String): Boolean {
        var isSuccess = true
        // An empty ID, a null model or a null list all count as nothing to delete and return true.
        if (inventoryId.isEmpty()) {
            return isSuccess
        }
        val outOfStockList = model?.getInventoryItemOutOfStockList(inventoryId) ?: return isSuccess
        outOfStockList.forEach {
            // Each record is flagged DELETE before the list goes to the model's delete call; an
            // empty list is still passed on.
            it.editMode = EditMode.DELETE.value
        }
        isSuccess = model?.deleteInventoryItemOutOfStockByOutOfStockList(outOfStockList) ?: false
        return isSuccess
    }

    /**
     * Creator and modifier names fall back to empty strings, and branch and kitchen IDs may be
     * null. createdDate and modifiedDate come from two separate Date() calls, so they can differ
     * by a few milliseconds.
     */
    fun createInventoryItemOutOfStock(inventoryItem: InventoryItem): InventoryItemOutOfStock {
        return InventoryItemOutOfStock().apply {
            // Thông tin mặc định khi tạo object thuộc phòng bếp
            createdBy = model?.dataMemory?.userInfo?.fullName.orEmpty()
            createdDate = Date()
            modifiedDate = Date()
            modifiedBy = model?.dataMemory?.userInfo?.fullName.orEmpty()
            branchID = model?.dataMemory?.branchSelected?.branchID
            kitchenID = model?.dataMemory?.kitchenSelected?.kitchenID
            inventoryItemID = inventoryItem.inventoryItemID

            // A fresh UUID on each call means two calls for the same item give two distinct
            // records.
            inventoryItemOutOfStockID = DeviceHelper.generateUuid()
            //TH thêm mới
            editMode = app.kitchen.enums.EditMode.ADD.value
        }
    }

    fun createInventoryItemMaterialOutOfStock(item: InventoryItem): InventoryItemMaterialOutOfStock {
        return InventoryItemMaterialOutOfStock().apply {
            // Thông tin default thuộc phòng bếp
            createdBy = model?.dataMemory?.userInfo?.fullName.orEmpty()
            createdDate = Date()
            modifiedDate = Date()
            modifiedBy = model?.dataMemory?.userInfo?.fullName.orEmpty()
            branchID = model?.dataMemory?.branchSelected?.branchID
            kitchenID = model?.dataMemory?.kitchenSelected?.kitchenID
            // The chosen item's own inventoryItemID is stored as materialID.
            materialID = item.inventoryItemID
            inventoryItemMaterialOutOfStockID = DeviceHelper.generateUuid()

            editMode = app.kitchen.enums.EditMode.ADD.value
        }
    }

    fun createInventoryItemMaterialOutOfStockReference(
        materialItemID: String,
        material: InventoryItemMaterial
    ): InventoryItemMaterialOutOfStockReference {
        return InventoryItemMaterialOutOfStockReference().apply {
            createdBy = model?.dataMemory?.userInfo?.fullName.orEmpty()
            createdDate = Date()
            modifiedDate = Date()
            modifiedBy = model?.dataMemory?.userInfo?.fullName.orEmpty()
            branchID = model?.dataMemory?.branchSelected?.branchID
            kitchenID = model?.dataMemory?.kitchenSelected?.kitchenID

            materialID = materialItemID
            // materialID is the caller's ID, while inventoryItemID is derived from the material by
            // getIDForCreateInventoryItemOutOfStockObject rather than copied.
            inventoryItemID = InventoryItemMaterialKt.getIDForCreateInventoryItemOutOfStockObject(material)

            inventoryItemMaterialOutOfStockReferenceID = DeviceHelper.generateUuid()
            editMode = app.kitchen.enums.EditMode.ADD.value
        }
    }

    /**
     * Builds the same record as createInventoryItemOutOfStock, but takes inventoryItemID from the
     * reference, which may be null.
     */
    fun createOutOfStockFromReference(reference: InventoryItemMaterialOutOfStockReference): InventoryItemOutOfStock {
        return InventoryItemOutOfStock().apply {
            createdBy = model?.dataMemory?.userInfo?.fullName.orEmpty()
            createdDate = Date()
            modifiedDate = Date()
            modifiedBy = model?.dataMemory?.userInfo?.fullName.orEmpty()
            branchID = model?.dataMemory?.branchSelected?.branchID
            kitchenID = model?.dataMemory?.kitchenSelected?.kitchenID
            inventoryItemID = reference.inventoryItemID
            inventoryItemOutOfStockID = DeviceHelper.generateUuid()
            editMode = app.kitchen.enums.EditMode.ADD.value
        }
    }

}
