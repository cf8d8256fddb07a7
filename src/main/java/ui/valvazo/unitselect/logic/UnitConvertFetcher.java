/*
 * Wraps the lookup of one item's unit conversions as a Callable so the repository's Observable can
 * run it on whichever thread subscribes; the item id is fixed when the fetcher is created.
 */
package ui.valvazo.unitselect.logic;

import java.util.List;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.NotNull;

import app.database.dl.inventory.InventoryItemDal;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItemUnitConvert;

public final class UnitConvertFetcher implements Callable<List<InventoryItemUnitConvert>> {
   @Override
   @NotNull
   public final List<InventoryItemUnitConvert> call() throws Exception {
      // Runs on the io scheduler the presenter subscribes on, not on the main thread.
      return InventoryItemDal.Companion.getInstance().getUnitConvertsByItemId(this.itemId);
   }

   public UnitConvertFetcher(String itemId) {
      this.itemId = itemId;
   }

   public final String itemId;
}
