/*
 * Links a row's unit spinner to that row's wrapper: the spinner asks it for each unit's title and
 * reports the chosen unit, which becomes the wrapper's selected unit.
 */
package app.inventory.binder.actions;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.qlnh.obnodex.customview.MISASpinner;
import vn.com.cyretro.qlnh.obnodex.model.InventoryItemUnitConvert;

public final class UnitSelectListener implements MISASpinner.IMISASpinner<InventoryItemUnitConvert> {
   @Override
   public void onItemSelected(@NotNull InventoryItemUnitConvert item, int position) {
      Intrinsics.checkNotNullParameter(item, "item");
      ((InventoryItemWrapper) this.wrapper).setSelectedUnit(item);
   }

   @Override
   @NotNull
   public String onBindTitle(@NotNull InventoryItemUnitConvert item) {
      Intrinsics.checkNotNullParameter(item, "item");
      String unitName = item.getUnitName();
      // A unit without a name gets an empty title instead of null.
      return unitName != null ? unitName : "";
   }

   /**
    * The wrapper arrives as Object and is cast on every selection, so anything other than an
    * InventoryItemWrapper fails only when a unit is picked.
    */
   public UnitSelectListener(Object wrapper) {
      this.wrapper = wrapper;
   }

   public final Object wrapper;
}
