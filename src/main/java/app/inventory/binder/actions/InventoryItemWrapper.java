/*
 * Holds one chosen inventory item together with the state its row edits: the quantity, the units
 * it can be measured in and the unit currently chosen. The presenter fills the units, the row
 * holder and its listeners change the quantity and unit, and the presenter's saveData reads all
 * three.
 */
package app.inventory.binder.actions;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vn.com.cyretro.qlnh.obnodex.model.InventoryItem;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItemUnitConvert;

public final class InventoryItemWrapper {
   @NotNull
   public final InventoryItem getInventoryItem() {
      return this.inventoryItem;
   }

   public final double getQuantity() {
      return this.quantity;
   }

   @Nullable
   public final List<InventoryItemUnitConvert> getUnitConverts() {
      return this.unitConverts;
   }

   @Nullable
   public final InventoryItemUnitConvert getSelectedUnit() {
      return this.selectedUnit;
   }

   public final void setUnitConverts(@Nullable List<InventoryItemUnitConvert> unitConverts) {
      this.unitConverts = unitConverts;
   }

   public final void setQuantity(double quantity) {
      this.quantity = quantity;
   }

   public final void setSelectedUnit(@Nullable InventoryItemUnitConvert selectedUnit) {
      this.selectedUnit = selectedUnit;
   }

   public InventoryItemWrapper(@NotNull InventoryItem inventoryItem) {
      Intrinsics.checkNotNullParameter(inventoryItem, "inventoryItem");
      this.inventoryItem = inventoryItem;
      // Every new item starts at a quantity of one until another value is entered.
      this.quantity = 1.0;
   }

   @NotNull
   public InventoryItem inventoryItem;
   public double quantity;
   @Nullable
   public List<InventoryItemUnitConvert> unitConverts;
   @Nullable
   public InventoryItemUnitConvert selectedUnit;
}
