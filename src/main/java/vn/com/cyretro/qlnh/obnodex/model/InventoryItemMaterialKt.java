package vn.com.cyretro.qlnh.obnodex.model;

import app.format.CollectionUtilsKt;

import org.jetbrains.annotations.NotNull;

public final class InventoryItemMaterialKt
{
    /**
     * Lấy ID dùng để khởi tạo đối tượng [InventoryItemOutOfStock]: [ChildItemID] nếu là món con của combo hoặc nguyên vật liệu, ngược lại là [InventoryItemID]
     */
    @NotNull
    public static final String getIDForCreateInventoryItemOutOfStockObject(@NotNull InventoryItemMaterial inventoryItemMaterial) {
        // Only one ID is read. For example, flag true, ChildItemID "C1" and InventoryItemID "I1"
        // gives "C1"; "I1" is ignored.
        return inventoryItemMaterial.getIsChildOfComBoOrMaterial() ?
                CollectionUtilsKt.orEmpty(inventoryItemMaterial.getChildItemID()):
                CollectionUtilsKt.orEmpty(inventoryItemMaterial.getInventoryItemID());
    }
}
