package app.kds.outofstock.delete

import app.base.BasePresenter
import app.kitchen.enums.EditMode
import app.util.DeviceHelper
import app.util.format.orEmpty
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import vn.com.cyretro.qlnh.obnodex.model.InventoryItem
import vn.com.cyretro.qlnh.obnodex.model.InventoryItemMaterial
import vn.com.cyretro.qlnh.obnodex.model.InventoryItemMaterialOutOfStock
import vn.com.cyretro.qlnh.obnodex.model.InventoryItemMaterialOutOfStockReference
import vn.com.cyretro.qlnh.obnodex.model.InventoryItemOutOfStock
import vn.com.cyretro.qlnh.obnodex.model.getIDForCreateInventoryItemOutOfStockObject
import vn.com.cyretro.qlnh.obnodex.ui.outofstock.outofstockmaterial.IOutOfStockMaterialContract

/**
 * Presenter for marking items and materials out of stock; model may be null, in which case every
 * model-backed step reports false.
 */
class OutOfStockMaterialPresenter(model: OutOfStockMaterialModel?) :
    BasePresenter<IOutOfStockMaterialContract.IView, IOutOfStockMaterialContract.IModel>(model),
    IOutOfStockMaterialContract.IPresenter {

    /**
     * Database work runs on Dispatchers.Default and the callback is invoked back on Main, so
     * result may touch the UI.
     */
    override fun addInventoryItemOutOfStock(result: (Boolean) -> Unit, inventoryItem: InventoryItem) {
        launch(Dispatchers.Main) {
            val idSuccess = withContext(Dispatchers.Default){

                // Only ADD mode clears the item's existing out-of-stock rows; other modes count as
                // success so they do not fail the combined result.
                suspend fun deleteOutOfStockItemsForAddMode(): Boolean {
                    if (inventoryItem.editMode == EditMode.ADD.value) {
                        return deleteOutOfStockItems(inventoryItem.inventoryItemID.orEmpty())
                    }
                    return true // Return true for other cases
                }

                suspend fun addInventoryItemOutOfStock(): Boolean {
                    if (inventoryItem.editMode == EditMode.ADD.value) {
                        val persistedItem = createInventoryItemOutOfStock(inventoryItem)
                        return model?.addInventoryItemsOutOfStock(persistedItem) ?: false
                    }
                    return true // Return true for other cases
                }

                // Runs in every edit mode, unlike the two ADD-only steps.
                suspend fun addMaterialOutOfStock(): Boolean {
                    val outOfStockMaterial = createInventoryItemMaterialOutOfStock(inventoryItem)
                    return model?.addInventoryItemMaterialsOutOfStock(listOf(outOfStockMaterial)) ?: false
                }

                suspend fun addMaterialOutOfStockRef(materials: List<InventoryItemMaterial>): Boolean {
                    val materialRefList = materials.map {
                        createInventoryItemMaterialOutOfStockReference(
                            inventoryItem.inventoryItemID.orEmpty(),
                            it
                        )
                    }
                    // Only references whose inventory item has no stored reference yet are saved.
                    val remainingMaterials = validateMaterials(materialRefList)
                    return model?.addInventoryItemMaterialsOutOfStockReference(remainingMaterials) ?: false
                }

                suspend fun executeCoroutine() = coroutineScope {
                    // Empty when the model is null or returns nothing, so no references are
                    // written.
                    val materials = model?.createAddOrReplaceOutOfStockList(inventoryItem)?.toList().orEmpty()

                    // The four steps run concurrently with no ordering between them; a thrown
                    // exception cancels the rest through coroutineScope.
                    val pendingCoroutines = listOf(
                        async { deleteOutOfStockItemsForAddMode() },
                        async { addInventoryItemOutOfStock() },
                        async { addMaterialOutOfStock() },
                        async { addMaterialOutOfStockRef(materials) },
                    )
                    // True only when every step returned true.
                    pendingCoroutines.awaitAll().all { isDone -> isDone }
                }

                return@withContext executeCoroutine()
            }
            result(idSuccess)
        }
    }

    /**
     * Hàm xóa hết dữ liệu
     */
    override fun deleteInventoryItemOutOfStock(
        result: (Boolean) -> Unit,
        inventoryItem: InventoryItem
    ) {
        launch(Dispatchers.Main) {
            val idSuccess = withContext(Dispatchers.Default) {

                // Deletion is saved through the add call with DELETE edit mode; a null lookup
                // means nothing to remove and counts as success.
                suspend fun removeReferences(inventoryId: String): Boolean {
                    val references =
                        model?.getInventoryItemMaterialOutOfStockRefListByInventoryID(
                            inventoryId
                        )
                            ?.map {
                                it.editMode = EditMode.DELETE.value
                                return@map it
                            } ?: return true
                    return model?.addInventoryItemMaterialsOutOfStockReference(references) ?: false
                }

                // False when the model is null or the lookup returns null.
                suspend fun removeMaterialOutOfStock(inventoryId: String) =
                    model?.getInventoryItemMaterialOutOfStockByInventoryID(
                        inventoryId
                    )
                        ?.map {
                            it.editMode = EditMode.DELETE.value
                            return@map it
                        }
                        ?.let {
                            model?.deleteInventoryItemMaterialsOutOfStock(it)
                        } ?: false

                // A null lookup counts as failure here, unlike removeReferences.
                suspend fun removeOutOfStock(inventoryId: String) =
                    getFetchOutOfStockItemsCoroutine(inventoryId)
                        ?.map { matInven ->
                            matInven.editMode = EditMode.DELETE.value
                            return@map matInven
                        }?.let {
                            model?.deleteInventoryItemOutOfStockByOutOfStockList(it)
                        } ?: false

                suspend fun removeOutOfStockRef(inventoryId: String) =
                    getFetchOutOfStockReferencesCoroutine(inventoryId)
                        .map { matInven ->
                            matInven.editMode = EditMode.DELETE.value
                            return@map matInven
                        }.let {
                            model?.addInventoryItemOutOfStockReference(it) ?: false
                        }

                suspend fun executeCoroutine() = coroutineScope {
                    //Lấy list outofstock reference , nếu trashcode, nguyên liệu được phân bổ vẫn
                    // còn bị hết nguyên liệu thì xoá bỏ
                    val inventoryID = inventoryItem.inventoryItemID.orEmpty()
                    // The four steps run one after another, and all run even if an earlier one
                    // fails, because the list is built before all() checks it.
                    if (inventoryItem.editMode == EditMode.DELETE.value) {
                        val asyncOutOfStock = listOf(
                            removeReferences(inventoryID),
                            removeMaterialOutOfStock(inventoryID),
                            removeOutOfStock(inventoryID),
                            removeOutOfStockRef(inventoryID)
                        )
                        asyncOutOfStock.all { it }
                    } else {
                        // Any edit mode other than DELETE reports failure without touching stored
                        // data.
                        false
                    }
                }
                return@withContext executeCoroutine()
            }
            result(idSuccess)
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
        disposables.add(
            Observable.fromIterable(inputList)
                .subscribeOn(Schedulers.io())
                .filter {
                    // Only the item name is normalised; filter is matched as given, so callers
                    // must pass it in the same accent-free upper-case form.
                    DeviceHelper.helper.removeFersAccentUpperCase(
                        it.inventoryItemName.orEmpty()
                    )
                        .contains(
                            filter
                        )
                }
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    result(it)
                }, { /*Nothing*/
                })
        )
    }

    /**
     * Load danh sách nguyên liệu/hàng hóa có sẵn trong bảng inventory
     */
    override fun loadInventoryItemAvailableList(
        result: (List<InventoryItem>) -> Unit,
        error: (String) -> Unit
    ) {
        // With no model neither result nor error is called.
        model?.loadInventoryItemAvailableList()?.let { observable ->
            disposables.add(
                observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { result(it) }, { error(it.message.orEmpty()) })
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
                    .subscribe(
                        { item ->
                            result(item)
                        }, { ex ->
                            error(ex.message.orEmpty())
                        })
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
        // One model lookup per reference, sequentially; two inputs with the same inventory item
        // are both kept because only stored data is checked.
        for (materialOutOfStockReference in inputMaterials) {
            val inventoryId = materialOutOfStockReference.inventoryItemID.orEmpty()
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
        // An empty ID or a null lookup counts as success with nothing deleted.
        if (inventoryId.isEmpty()) {
            return isSuccess
        }
        val outOfStockList = model?.getInventoryItemOutOfStockList(inventoryId) ?: return isSuccess
        outOfStockList.forEach {
            it.editMode = EditMode.DELETE.value
        }
        // False only when the model is null at this point.
        isSuccess = model?.deleteInventoryItemOutOfStockByOutOfStockList(outOfStockList) ?: false
        return isSuccess
    }

    fun createInventoryItemOutOfStock(inventoryItem: InventoryItem): InventoryItemOutOfStock {
        return InventoryItemOutOfStock().apply {
            // Thông tin mặc định khi tạo object thuộc phòng bếp
            createdBy = model?.dataMemory?.userInfo?.fullName.orEmpty()
            // createdDate and modifiedDate come from separate Date() calls and may differ by a
            // millisecond.
            createdDate = Date()
            modifiedDate = Date()
            modifiedBy = model?.dataMemory?.userInfo?.fullName.orEmpty()
            branchID = model?.dataMemory?.branchSelected?.branchID
            kitchenID = model?.dataMemory?.kitchenSelected?.kitchenID
            inventoryItemID = inventoryItem.inventoryItemID

            // Each call generates a new ID, so repeated calls give distinct records.
            inventoryItemOutOfStockID = DeviceHelper.helper.generateId()
            //TH thêm mới
            editMode = EditMode.ADD.value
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
            // The item's own ID is stored as the material ID.
            materialID = item.inventoryItemID
            inventoryItemMaterialOutOfStockID = DeviceHelper.helper.generateId()

            editMode = EditMode.ADD.value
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

            // Callers pass the item being marked, so it becomes materialID while the material
            // supplies inventoryItemID.
            materialID = materialItemID
            inventoryItemID = material.getIDForCreateInventoryItemOutOfStockObject()

            inventoryItemMaterialOutOfStockReferenceID = DeviceHelper.helper.generateId()
            editMode = EditMode.ADD.value
        }
    }

    fun createOutOfStockFromReference(reference: InventoryItemMaterialOutOfStockReference): InventoryItemOutOfStock {
        return InventoryItemOutOfStock().apply {
            createdBy = model?.dataMemory?.userInfo?.fullName.orEmpty()
            createdDate = Date()
            modifiedDate = Date()
            modifiedBy = model?.dataMemory?.userInfo?.fullName.orEmpty()
            branchID = model?.dataMemory?.branchSelected?.branchID
            kitchenID = model?.dataMemory?.kitchenSelected?.kitchenID
            // Copies the inventory item ID from the reference; every other field is freshly
            // filled.
            inventoryItemID = reference.inventoryItemID
            inventoryItemOutOfStockID = DeviceHelper.helper.generateId()
            editMode = EditMode.ADD.value
        }
    }

}
