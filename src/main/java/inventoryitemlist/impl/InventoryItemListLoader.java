/*
 * Callable that fetches the inventory items for a purchase request from the shared DAL instance;
 * one stateless instance serves every call.
 */
package inventoryitemlist.impl;

import app.database.dl.inventory.InventoryItemDal;

import java.util.List;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;

public final class InventoryItemListLoader implements Callable {
   @Override
    @Nullable public final List<InventoryItem> call() throws Exception {
       return InventoryItemDal.Companion.getInstance().getInventoryItemsForPurchaseRequest();
   }

    public static final InventoryItemListLoader instance = new InventoryItemListLoader();
}
